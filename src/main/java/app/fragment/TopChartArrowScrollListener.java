/*
 * Forwards every scroll event of the top chart row to the host fragment, which recomputes its top
 * chart arrow state.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class TopChartArrowScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;

    public TopChartArrowScrollListener(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateTopChartArrows();
    }
}
