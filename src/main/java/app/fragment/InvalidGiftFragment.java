/*
 * Pages through invalid gifts into a RecyclerView and reports impressions of the rows. Loading
 * creates the view model and adapter and requests page 1; each result reaches onChanged, which
 * appends rows and sets the adapter's display mode. A downward scroll that stops on the last row
 * fetches the next page, but only while the mode is 3. Rows queue their views through
 * onImpression, and a scroll-changed listener tracks and removes each one once it is visible. The
 * view setup must run first, because loading uses recyclerView.
 */
package app.fragment;

import base.util.Analytics;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.ui.adapter.GiftInValidAdapter;
import app.viewmodel.GiftInvalidViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.RemoveInvalidGiftBean;
import com.telvovex.appcenter.ui.activities.GiftManagerActivity;
import com.telvovex.appcenter.ui.entities.GiftInValidViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class InvalidGiftFragment extends BaseFragment implements Observer<GiftInValidViewBean>, ImpressionListener {

    public final static String TAG = InvalidGiftFragment.class.getSimpleName();
    public GiftInvalidViewModel viewModel;
    public LinearLayoutManager layoutManager;
    public GiftInValidAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Updated on every scroll step and read only when scrolling stops, so it reflects the
     * direction of the last step.
     */
    public boolean isScrollingDown;

    // 曝光计数
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    // 每页多少数据
    public int pageSize = 20;
    /**
     * Next page to request. loadNextPage post-increments it, so the first call asks for page 1 and
     * leaves 2.
     */
    public int pageIndex = 1;

    /**
     * Each constant's value is 0, 1 or 2, equal to its ordinal.
     */
    public enum InvalidGiftViewType {
        NORMAL(0), FOOT_VIEW(1), EMTY(2);

        InvalidGiftViewType(int i) {
            this.value = i;
        }

        public final int value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_invalid;
    }

    @Override
    public void initViews(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0. An index outside TabType.values() throws
            // ArrayIndexOutOfBoundsException.
            int tabType = bundle.getInt("gift_type");
            v.setTag(tabType);
            GiftManagerActivity.TabType invalidType = GiftManagerActivity.TabType.values()[tabType];
        }

        this.recyclerView = v.findViewById(R.id.gift_recycler_view);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // adapter is assigned in loadData; this callback reads it whenever rows are laid
                // out. Only the last position gets the 12dp bottom offset.
                if (itemPosition == adapter.getItemCount() - 1) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // 底部的padding
                        outRect.bottom = AutoSizeUtils.dp2px(activity, 12f);
                    }
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect scrollBounds = new Rect();
                // Each getLocalVisibleRect call below overwrites this Rect with the visible part
                // of the view it checks.
                recyclerView.getHitRect(scrollBounds);

                // 判断view是否出现
                if (impressionMap.size() > 0) {
                    Iterator<Map.Entry<View, ImpressionViewBean>> entryIterator = impressionMap.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry<View, ImpressionViewBean> item = entryIterator.next();
                        if (item.getKey().getLocalVisibleRect(scrollBounds)) {
                            // 发送曝光数据
                            ImpressionViewBean bean = item.getValue();
                            Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                            // Removing the entry after tracking reports each queued view once. A
                            // later onImpression for the same view queues it again.
                            entryIterator.remove();
                        }
                    }
                }
            }
        });
    }

    public void reloadGifts() {
        // Does nothing before loadData has created the adapter.
        if (adapter != null) {
            if (adapter.gifts != null) {
                adapter.gifts.clear();
                adapter.notifyDataSetChanged();
            }

            // The removal result is observed with the activity as lifecycle owner and is ignored,
            // so the list stays empty until rows are added again.
            viewModel.removeInvalidGifts().observe(getActivity(), new Observer<RemoveInvalidGiftBean>() {
                @Override
                public void onChanged(RemoveInvalidGiftBean bean) {
                    // 结果不做处理
                }
            });
        }
    }

    @Override
    public void loadData() {
        Analytics.trackPageView("page_valid_gift");

        // 获取viewmodel
        viewModel = ViewModelProviders.of(this).get(GiftInvalidViewModel.class);

        layoutManager = new LinearLayoutManager(getActivity());

        // 初始化adapter
        adapter = new GiftInValidAdapter(getActivity(), this);
        // 初始化layout
        recyclerView.setLayoutManager(layoutManager);
        // 将adapter设置给recycler
        recyclerView.setAdapter(adapter);
        // 加载数据
        loadNextPage();

        // 监听滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when three things hold: the mode is 3, the last row is fully
                    // visible, and the last scroll step moved down. Example: a full first page of
                    // 20 sets mode 3, and stopping at the bottom requests page 2. If that page
                    // returns 7 rows, the mode becomes 2 and paging stops.
                    if (adapter.mode == 3 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        if (isScrollingDown) {
                            loadNextPage();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                isScrollingDown = dy > 0;
            }
        });
    }

    public final void loadNextPage() {
        // Mode 1 is set before the request, so the mode-3 check above cannot start a second
        // request while this one is pending.
        adapter.setDisplayMode(1);
        // Each call observes a new LiveData with the activity as owner. The current pageIndex is
        // sent, then it advances.
        viewModel.getInvalidGifts(pageIndex++, pageSize).observe(getActivity(), this);
    }


    @Override
    public void onChanged(GiftInValidViewBean giftInValidViewBean) {
        final List<GiftInValidViewBean.GiftInValidAppViewBean> gifts = giftInValidViewBean.getGiftInValidAppViewBeans();
        if (gifts != null && gifts.size() > 0) {
            adapter.addGifts(gifts);
            // A page of at least pageSize rows allows another load, and a shorter one ends paging.
            // A final page of exactly 20 rows leads to one more request that comes back empty.
            if (gifts.size() >= pageSize) {
                adapter.setDisplayMode(3);
            } else {
                adapter.setDisplayMode(2);
            }

            // 删除recycler 背景
            recyclerView.setBackground(null);
        } else {
            // A null or empty page sets mode 2 and appends nothing, so a first page with no rows
            // keeps the recycler background.
            adapter.setDisplayMode(2);
        }
    }

    /**
     * Putting the same view again replaces its bean, so each view holds at most one pending
     * impression.
     */
    @Override
    public void onImpression(View view, ImpressionViewBean bean) {
        //添加view和kv的映射关系到Map中
        impressionMap.put(view, bean);
    }
}
