/*
 * Gives every item of the decorated RecyclerView a 24 dp bottom gap, converted to pixels by
 * AutoSizeUtils.dp2px with the check-in activity as the context.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.ui.activities.CheckInActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CheckInItemBottomDecoration extends RecyclerView.ItemDecoration {
    public final CheckInActivity activity;

    public CheckInItemBottomDecoration(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set here, so the left, top and right offsets are not touched.
        outRect.bottom = AutoSizeUtils.dp2px(activity, 24);
    }
}
