/*
 * Gives the goods footer a span of 4 and every other item a span of 1, by asking the activity's
 * goodsAdapter for each position's view type. The footer fills a whole row only when the grid has
 * 4 columns.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.CheckInGoodsAdapter;

import com.telvovex.appcenter.ui.activities.PointsMarketActivity;

public class FootSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PointsMarketActivity activity;

    public FootSpanSizeLookup(PointsMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.goodsAdapter.getItemViewType(position) == CheckInGoodsAdapter.ItemViewType.FOOT_VIEW.code
                ? 4 : 1;
    }
}
