/*
 * Sets horizontal gaps for the host's recharge list. The first item gets 12dp left and 16dp right,
 * the last item gets 12dp right, and all others get 16dp right. No bottom gap is added.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RechargeSpacingDecoration extends RecyclerView.ItemDecoration{
    public final PopularFragment host;

    public RechargeSpacingDecoration(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any exception raised here is caught and dropped, so the item keeps the offsets set
        // before it.
        try {
            int position = parent.getChildAdapterPosition(view);
            // In a one-item list this branch is taken first, so the single item ends with 16dp.
            if (position == 0) {
                outRect.left = AutoSizeUtils.dp2px(host.getActivity(), 12.0f);
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16.0f);
            } else if (position == host.rechargeAdapter.getItemCount() - 1) {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 12.0f);
            } else {
                outRect.right = AutoSizeUtils.dp2px(host.getActivity(), 16.0f);
            }
        } catch (Exception e) {

        }
    }
}
