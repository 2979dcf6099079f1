/*
 * Forwards every scroll event of the welfare row to the host fragment, which recomputes its
 * welfare arrow state.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class WelfareArrowScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;

    public WelfareArrowScrollListener(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateWelfareArrows();
    }
}
