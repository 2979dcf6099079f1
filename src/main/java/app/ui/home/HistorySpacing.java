/*
 * Adds the history_item_gap dimension as space to the right of every history keyword, the last one
 * included. The resource is read through the card's root context on each call.
 */
package app.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.telvovex.appcenter.R;

public class HistorySpacing extends RecyclerView.ItemDecoration {
    public final HistoryCard host;
    public HistorySpacing(HistoryCard context) {
        host = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = (int) host.root.getContext().getResources().getDimension(R.dimen.history_item_gap);
    }
}
