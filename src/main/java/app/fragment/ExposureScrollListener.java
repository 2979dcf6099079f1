package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the welfare arrows in step with the scroll position.
 */
public class ExposureScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;

    public ExposureScrollListener(PopularFragment host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateWelfareArrows();
    }
}
