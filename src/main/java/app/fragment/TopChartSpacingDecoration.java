/*
 * Sets the gaps for the host's top chart list. Positions 0 and 1 both get 12dp left and 16dp
 * right. The last position gets 12dp right, other positions get 16dp right, and every item gets
 * 8dp below.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TopChartSpacingDecoration extends RecyclerView.ItemDecoration {
    public final PopularFragment host;

    public TopChartSpacingDecoration(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Exceptions during measurement are caught and ignored, keeping the offsets already set.
        try {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0 || position == 1) {
                outRect.left = AutoSizeUtils.dp2px(host.getActivity(), 12.0f);
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16.0f);
            } else if (position == host.topChartAdapter.getItemCount() - 1) {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 12.0f);
            } else {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16.0f);
            }
            outRect.bottom = AutoSizeUtils.dp2px(host.getActivity(), 8.0f);

            // Gives the 12dp end gap to the second-to-last item as well, when its position is even
            // and above zero. With 6 items, position 4 equals 6 - 2, so both 4 and 5 end with
            // 12dp. With 5 items, position 3 is odd and keeps 16dp.
            if (position > 0 && position % 2 == 0 && position == host.topChartAdapter.getItemCount() - 2) {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 12.0f);
            }

        } catch (Exception e) {
        }
    }
}
