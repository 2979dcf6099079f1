/*
 * Forwards every scroll step of a RecyclerView, whatever its direction or distance, to
 * PopularFragment.updateApplicationArrows so the arrow state is recomputed as the list moves.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class ApplicationArrowScrollListener extends RecyclerView.OnScrollListener {

    public final PopularFragment fragment;

    public ApplicationArrowScrollListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.updateApplicationArrows();
    }
}
