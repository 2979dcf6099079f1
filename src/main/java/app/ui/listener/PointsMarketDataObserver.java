/*
 * Handles each page of goods delivered by LiveData. A non-empty page clears the list background,
 * hides the empty view, appends to goodsAdapter, and sets the footer status from the page size.
 * For example, with a page size of 20, a 20-item page sets status 3 and a 7-item page sets status
 * 2.
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.ui.activities.PointsMarketActivity;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;

public class PointsMarketDataObserver implements Observer {

    public final PointsMarketActivity activity;

    public PointsMarketDataObserver(PointsMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        // The raw Observer takes any Object, so a value that is not a CheckInGoodsListViewBean
        // fails here with ClassCastException.
        CheckInGoodsListViewBean bean = (CheckInGoodsListViewBean) result;
        if (bean != null && bean.getCheckInGoodsListViewItemBeans() != null && bean.getCheckInGoodsListViewItemBeans().size() > 0) {
            activity.goodsRecyclerView.setBackground(null);
            activity.emptyView.setVisibility(View.GONE);
            activity.goodsAdapter.addItems(bean.getCheckInGoodsListViewItemBeans());
            // a full page means more items may follow
            activity.goodsAdapter.setFootStatus(bean.getCheckInGoodsListViewItemBeans().size() >= PointsMarketActivity.getPageSize(activity) ? 3 : 2);
        } else {
            // A null bean or empty page only sets footer status 2; the empty view and background
            // are left as they were.
            activity.goodsAdapter.setFootStatus(2);
        }
    }
}
