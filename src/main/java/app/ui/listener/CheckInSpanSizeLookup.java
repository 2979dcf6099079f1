/*
 * Tells a GridLayoutManager how many spans each position of the activity's goodsAdapter takes.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvovex.appcenter.ui.activities.CheckInActivity;

import app.ui.adapter.CheckInGoodsAdapter;

public class CheckInSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CheckInActivity activity;

    public CheckInSpanSizeLookup(CheckInActivity activity) {
        this.activity = activity;
    }

    /**
     * The FOOT_VIEW type takes 4 spans and every other type takes 1, so the footer is as wide as
     * four ordinary items.
     */
    @Override
    public int getSpanSize(int position) {
        //设置单个或跨行显示
        return activity.goodsAdapter.getItemViewType(position) == CheckInGoodsAdapter.ItemViewType.FOOT_VIEW.code ? 4 : 1;
    }
}
