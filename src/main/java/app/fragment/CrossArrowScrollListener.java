/*
 * Keeps PopularFragment's cross-list arrows in step with the list by calling
 * host.updateCrossArrows after every scroll step, in any direction.
 */
package app.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CrossArrowScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;
    public CrossArrowScrollListener(PopularFragment context) {
        host = context;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        host.updateCrossArrows();
    }
}
