/*
 * Spaces carousel items for AppCarouselCard: 48dp to the left of the first item, 12dp to the right
 * of the last, and 16dp to the right of every other item. There is no top or bottom offset.
 */
package app.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AppSpacing extends RecyclerView.ItemDecoration {
    public final AppCarouselCard host;
    public AppSpacing(AppCarouselCard context) {
        host = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // In a two-row grid, each position is checked on its own, so position 1 in the first
        // column gets the 16dp middle spacing, not the 48dp start.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = AutoSizeUtils.dp2px(host.fragment.getContext(), 48);
            outRect.right = AutoSizeUtils.dp2px(host.fragment.getContext(), 16);
        } else if (position == host.adapter.getItemCount() - 1) {
            outRect.right = AutoSizeUtils.dp2px(host.fragment.getContext(), 12);
        } else {
            outRect.right = AutoSizeUtils.dp2px(host.fragment.getContext(), 16);
        }
    }
}
