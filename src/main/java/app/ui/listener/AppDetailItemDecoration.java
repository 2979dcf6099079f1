/*
 * Gives the first list item a 42dp left offset and the last item a 42dp right offset, and reads
 * the last index from the activity's media adapter on each layout pass so the gaps follow item
 * count changes.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.ui.activities.AppDetailActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AppDetailItemDecoration extends RecyclerView.ItemDecoration {
    public final AppDetailActivity activity;

    public AppDetailItemDecoration(AppDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // With a single item, last is 0 and the first branch matches, so that item gets only the
        // left offset.
        int last = activity.mediaAdapter.getItemCount() - 1;
        if (pos == 0) {
            outRect.left = AutoSizeUtils.dp2px(activity, 42);
        } else if (pos == last) {
            outRect.right = AutoSizeUtils.dp2px(activity, 42);
        }
    }
}
