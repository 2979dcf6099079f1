/*
 * Spaces the items of PopularFragment's cross list, whose size comes from host.crossAdapter: 12dp
 * to the left of the first item, 12dp to the right of the last, 16dp between the others and 12dp
 * below each.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CrossSpacingDecoration extends RecyclerView.ItemDecoration {
    public final PopularFragment host;
    public CrossSpacingDecoration(PopularFragment context) {
        host = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            // Sizes are dp converted to pixels with the fragment's activity. If anything throws,
            // such as a null activity or adapter, the rectangle is left untouched.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = AutoSizeUtils.dp2px(host.getActivity(), 12);
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16);
            } else if (position == host.crossAdapter.getItemCount() - 1) {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 12);
            } else {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16);
            }
            outRect.bottom = AutoSizeUtils.dp2px(host.getActivity(), 12);
        } catch (Exception e) {
        }
    }
}
