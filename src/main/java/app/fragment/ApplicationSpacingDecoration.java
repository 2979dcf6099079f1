/*
 * Spaces the items of a horizontal list in PopularFragment, whose size comes from
 * host.applicationAdapter: 12dp to the left of the first item, 12dp to the right of the last, 16dp
 * between the others and 12dp below each.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ApplicationSpacingDecoration extends RecyclerView.ItemDecoration {
    public final PopularFragment host;

    public ApplicationSpacingDecoration(PopularFragment context) {
        host = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            // A single item matches position 0 first. If anything throws, such as a detached
            // fragment, the rectangle is left as it was passed in.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = AutoSizeUtils.dp2px(host.getActivity(), 12);
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16);
            } else if (position == host.applicationAdapter.getItemCount() - 1) {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 12);
            } else {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16);
            }
            outRect.bottom = AutoSizeUtils.dp2px(host.getActivity(), 12);
        } catch (Exception e) {
        }
    }
}
