/*
 * Forwards every scroll event of the hot row to the host fragment, which recomputes its hot arrow
 * state.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class HotArrowScrollListener extends RecyclerView.OnScrollListener{
    public final PopularFragment host;

    public HotArrowScrollListener (PopularFragment host){
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateHotArrows();
    }
}
