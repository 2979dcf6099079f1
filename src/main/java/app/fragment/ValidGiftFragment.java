/*
 * Pages through valid gifts into a RecyclerView and reports impressions of the rows. Loading
 * creates the view model and adapter and requests page 1; each result reaches onChanged, which
 * appends rows and sets the adapter state. A downward scroll that stops on the last row fetches
 * the next page, but only while the state is 3. Rows queue their views through onImpression, and a
 * scroll-changed listener tracks and removes each one once it is visible. The view setup must run
 * first, because loading uses recyclerView.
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
import app.ui.adapter.GiftValidAdapter;
import app.viewmodel.GiftValidViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.GiftManagerActivity;
import com.telvovex.appcenter.ui.entities.GiftValidViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ValidGiftFragment extends BaseFragment implements Observer<GiftValidViewBean>, ImpressionListener {

    public final static String TAG = ValidGiftFragment.class.getSimpleName();

    public GiftValidViewModel viewModel;
    public LinearLayoutManager layoutManager;
    public GiftValidAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Set by onScrolled on every step and read only when scrolling stops.
     */
    public boolean isScrollingDown;

    // 曝光计数
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    // 每页多少数据
    public int pageSize = 20;
    /**
     * Next page to request. Post-incremented in loadNextPage, so the first request asks for page
     * 1.
     */
    public int pageIndex = 1;

    /**
     * Each constant's value is 0, 1 or 2, equal to its ordinal.
     */
    public enum ValidGiftViewType {
        NORMAL(0), FOOT_VIEW(1), EMTY(2);

        ValidGiftViewType(int i) {
            this.value = i;
        }

        public final int value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_valid;
    }

    @Override
    public void initViews(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int tabType = bundle.getInt("gift_type");
            // A missing key reads as 0. An out-of-range index throws
            // ArrayIndexOutOfBoundsException.
            v.setTag(tabType);
            GiftManagerActivity.TabType validType = GiftManagerActivity.TabType.values()[tabType];
        }

        this.recyclerView = v.findViewById(R.id.company_recycler_view);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // adapter is assigned in loadData and read here during layout. Only the last
                // position gets 12dp of bottom space.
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
                recyclerView.getHitRect(scrollBounds);

                // 判断view是否出现
                if (impressionMap.size() > 0) {
                    Iterator<Map.Entry<View, ImpressionViewBean>> entryIterator = impressionMap.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry<View, ImpressionViewBean> item = entryIterator.next();
                        // A true result means part of the view is on screen; the visible part is
                        // written into scrollBounds.
                        if (item.getKey().getLocalVisibleRect(scrollBounds)) {
                            // 发送曝光数据
                            ImpressionViewBean bean = item.getValue();
                            Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                            // Removing the entry after tracking makes each queued view report
                            // once.
                            entryIterator.remove();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        Analytics.trackPageView("page_valid_gift");

        // 获取viewmodel
        viewModel = ViewModelProviders.of(this).get(GiftValidViewModel.class);

        layoutManager = new LinearLayoutManager(getActivity());

        // 初始化adapter
        adapter = new GiftValidAdapter(getActivity(), this);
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
                    // Example: a full first page of 20 sets state 3, so stopping at the bottom
                    // after a downward scroll requests page 2. A shorter page sets state 2 and
                    // paging stops.
                    if (adapter.state == 3 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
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
        // State 1 blocks the scroll listener from starting a second request until this result
        // arrives.
        adapter.setState(1);
        // Observed with the activity as lifecycle owner. The current pageIndex is sent, then it
        // advances.
        viewModel.getValidGifts(pageIndex++, pageSize).observe(getActivity(), this);
    }


    @Override
    public void onChanged(GiftValidViewBean giftValidViewBean) {
        final List<GiftValidViewBean.GiftValidAppViewBean> gifts = giftValidViewBean.getGiftValidAppViewBeans();
        if (gifts != null && gifts.size() > 0) {
            adapter.addGifts(gifts);
            // A page of exactly 20 rows still allows one more request, which may come back empty
            // and then set state 2.
            if (gifts.size() >= pageSize) {
                adapter.setState(3);
            } else {
                adapter.setState(2);
            }

            // 删除recycler 背景
            recyclerView.setBackground(null);
        } else {
            // A null or empty page appends nothing and keeps the background.
            adapter.setState(2);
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
