/*
 * Loads the next welfare page when scrolling comes to rest, provided three things hold: the last
 * item is fully visible, more pages are available and the latest scroll moved downward. onScrolled
 * records that direction on the owner.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class WelfareScrollListener extends RecyclerView.OnScrollListener {
    public final WelfareListFragment owner;

    public WelfareScrollListener(WelfareListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 3 is set only after a full page, so a short or empty page stops further loads
        // here.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 3: more pages available
            if (owner.adapter.loadState == 3
                    && owner.layoutManager.findLastCompletelyVisibleItemPosition() == owner.layoutManager.getItemCount() - 1 && owner.isScrollingDown) {
                owner.loadData2();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.isScrollingDown = (dy > 0);
    }
}
