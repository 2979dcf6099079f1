package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvovex.appcenter.ui.activities.ActivityDetailActivity;

/**
 * Vertical list layout manager that reports it cannot scroll.
 */
public class ActivityDetailLayoutManager extends LinearLayoutManager {
    /**
     * Vertical and not reversed; the activity argument is not stored.
     */
    public ActivityDetailLayoutManager(ActivityDetailActivity activity, Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
