/*
 * Sets the spacing around each item of a RecyclerView owned by a PopularFragment. Every item gets
 * a 16dp right gap and a 4dp bottom gap, and position 0 also gets a 12dp left gap. One even
 * position near the end of topChartAdapter's count has its right gap cut to 12dp. Any exception
 * stops the calculation and keeps whatever offsets were already written.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BannerSpacingDecoration extends RecyclerView.ItemDecoration {
    public final PopularFragment fragment;

    public BannerSpacingDecoration(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        try {
            int itemPosition = parent.getChildAdapterPosition(view);

            // 第一项左边距12dp，其余各项右边距16dp
            if (itemPosition == 0) {
                outRect.left = AutoSizeUtils.dp2px(fragment.getActivity(), 12f);
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 16.0f);
            } else if (itemPosition == (fragment.bannerAdapter.getItemCount() - 1)) {
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 16.0f);
            } else {
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 16.0f);
            }

            // 下边距
            outRect.bottom = AutoSizeUtils.dp2px(fragment.getActivity(), 4.0f);

            // 横向grid的咚咚
            if (itemPosition > 0 && itemPosition % 2 == 0 && itemPosition == fragment.topChartAdapter.getItemCount() - 2) {
                outRect.right = AutoSizeUtils.dp2px(fragment.getActivity(), 12.0f);
            }
        } catch (Exception e) {
            // 忽略计算间距时的异常
        }
    }
}
