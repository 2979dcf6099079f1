/*
 * Adds 24 dp of space below every item of a RecyclerView, converting through AutoSizeUtils with
 * the activity as context. The offset is recomputed on each call, and the other sides of outRect
 * are left as passed in.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.ui.activities.PointsMarketActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public final PointsMarketActivity activity;

    public BottomSpaceDecoration(PointsMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = AutoSizeUtils.dp2px(activity, 24);
    }
}
