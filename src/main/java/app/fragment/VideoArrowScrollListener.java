/*
 * Forwards every scroll step of a RecyclerView, whatever its direction or distance, to
 * PopularFragment.updateVideoArrows so the arrow state is recomputed as the list moves.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class VideoArrowScrollListener extends RecyclerView.OnScrollListener {

    public final PopularFragment fragment;

    public VideoArrowScrollListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.updateVideoArrows();
    }
}
