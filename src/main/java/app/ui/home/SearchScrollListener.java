/*
 * Asks SearchResultsCard for the next page. When scrolling stops with the last row completely
 * visible and loading is not done, it calls the card's loadMoreListener.onShow.
 */
package app.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchResultsCard host;

    public SearchScrollListener(SearchResultsCard context) {
        host = context;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        //当前状态停止滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //如果全部数据已加载，则不回调
            if (host.adapter.loadingDone) return;

            //判断已划到底部
            int lastVisibleItem = host.layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = host.adapter.getItemCount();
            // This fires again each time the list settles at the bottom until loadingDone is set.
            // A last row that is only partly visible does not count.
            if (lastVisibleItem == (totalItemCount- 1)) {
                if (host.loadMoreListener != null) {
                    host.loadMoreListener.onShow();
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    }
}
