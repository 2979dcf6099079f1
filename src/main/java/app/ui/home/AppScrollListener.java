/*
 * Calls AppCarouselCard.refreshArrows on its host for every onScrolled callback, so the card's
 * arrow visibility is recomputed after each scroll.
 */
package app.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AppScrollListener extends RecyclerView.OnScrollListener {
    public final AppCarouselCard host;

    public AppScrollListener(AppCarouselCard context) {
        host = context;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppCarouselCard.refreshArrows(host);
    }
}
