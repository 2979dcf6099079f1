/*
 * Puts the search_result_gap dimension above every search result, the first one included, so the
 * list also starts with a gap. The value is read from resources on each layout pass.
 */
package app.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.telvovex.appcenter.R;

public class SearchSpacing extends RecyclerView.ItemDecoration {
    public final SearchResultsCard host;
    public SearchSpacing(SearchResultsCard context) {
        host = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = (int) host.root.getContext().getResources().getDimension(R.dimen.search_result_gap);
    }
}
