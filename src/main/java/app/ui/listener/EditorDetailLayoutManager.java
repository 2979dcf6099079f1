package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvovex.appcenter.ui.activities.EditorDetailActivity;

/**
 * A vertical, non-reversed linear layout whose overridden canScrollVertically() returns false. The activity argument
 * is not used.
 */
public class EditorDetailLayoutManager extends LinearLayoutManager {

    public EditorDetailLayoutManager(EditorDetailActivity activity,  Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
