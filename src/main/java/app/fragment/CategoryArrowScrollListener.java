/*
 * Forwards every scroll event of the category row to the host fragment, which then recomputes its
 * category arrow state.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryArrowScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;

    public CategoryArrowScrollListener(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateCategoryArrows();
    }
}
