/*
 * Adds spacing around items of the check-in mission list: 12dp below every item and 16dp to the
 * right of most items. Sizes are converted by AutoSizeUtils against the activity.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.ui.activities.CheckInActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CheckInItemRightDecoration extends RecyclerView.ItemDecoration {
    public final CheckInActivity activity;

    public CheckInItemRightDecoration(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try{
            int position = parent.getChildAdapterPosition(view);
            // The first position is checked before the last, so a one-item list still gets right
            // spacing. With five items, positions 0 to 3 get 16dp and position 4 none.
            if (position == 0) {
                outRect.right = AutoSizeUtils.dp2px(activity, 16);
            } else if (position != activity.missionAdapter.getItemCount() - 1) {
                outRect.right = AutoSizeUtils.dp2px(activity, 16);
            }
            outRect.bottom = AutoSizeUtils.dp2px(activity, 12);
        }catch (Exception ignore){

        }
    }
}
