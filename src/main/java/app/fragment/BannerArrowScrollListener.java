package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the banner arrows in step with the scroll position on every scroll event.
 */
public class BannerArrowScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;

    public BannerArrowScrollListener(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateBannerArrows();
    }
}
