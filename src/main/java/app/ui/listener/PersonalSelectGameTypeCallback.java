/*
 * Fills the game-type list on the personal game-type selection screen. Non-null data clears the
 * list's background, and a non-empty category list replaces the adapter's categories and redraws
 * it.
 */
package app.ui.listener;

import com.telvovex.appcenter.ui.activities.PersonalSelectGameTypeActivity;
import com.telvovex.appcenter.ui.entities.CategoryViewBean;

import java.util.List;

import app.ui.adapter.CategoryAdapter;
import androidx.lifecycle.Observer;

public class PersonalSelectGameTypeCallback implements Observer {
    public final PersonalSelectGameTypeActivity activity;

    public PersonalSelectGameTypeCallback(PersonalSelectGameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        CategoryViewBean data = (CategoryViewBean) o;
        if(data != null){
            activity.gameList.setBackground(null);
            List<CategoryViewBean.CategoryContentViewBean> gameViewBean = data.getGameViewBean();
            // A null or empty category list keeps the adapter's previous categories, although the
            // background has already been cleared.
            if (gameViewBean != null && gameViewBean.size() > 0) {
                CategoryAdapter adapter = activity.adapter;
                adapter.categories = gameViewBean;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
