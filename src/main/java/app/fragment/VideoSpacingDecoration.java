/*
 * Spaces the video list items: every item gets 12 dp below it, the first gets 12 dp left and 16 dp
 * right, the last gets 12 dp right, and the others get 16 dp right.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoSpacingDecoration extends RecyclerView.ItemDecoration {

    public final PopularFragment fragment;

    public VideoSpacingDecoration(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
        // Any exception, such as one from an unset videoAdapter, is swallowed and leaves the
        // offsets that were set so far.
        try {
            int position = parent.getChildAdapterPosition(view);
            // The first-item check comes before the last-item check, so a single-item list gets 16
            // dp on the right, not 12.
            if (position == 0) {
                outRect.left = AutoSizeUtils.dp2px(fragment.getActivity(), 12);
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 16);
            } else if (position == fragment.videoAdapter.getItemCount() - 1) {
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 12);
            } else {
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 16);
            }
            outRect.bottom = AutoSizeUtils.dp2px(fragment.getActivity(), 12);
        } catch (Exception e) {
        }
    }
}
