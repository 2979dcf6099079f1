/*
 * Sets grid span sizes for the category list so that the footer fills a whole row and each other
 * cell takes one span.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvovex.appcenter.ui.activities.CategoryListActivity;

public class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CategoryListActivity activity;

    public CategorySpanSizeLookup(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int type = activity.gameAdapter.getItemViewType(position);
        // Footer items take 6 spans and every other view type takes 1; in a six-span grid the
        // footer therefore always starts on its own full row.
        return type == CategoryListActivity.ListType.FOOT_VIEW.type ? 6 : 1;
    }
}
