/*
 * Supplies a vertical linear layout for the activity detail list, with one base method overridden
 * to return false.
 */
package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvovex.appcenter.ui.activities.ActivityDetailActivity;

/**
 * Vertical list layout manager that reports it cannot scroll.
 */
public class ActivityDetailLayoutManager extends LinearLayoutManager {
    public ActivityDetailLayoutManager(ActivityDetailActivity activity, Context context) {
        // false keeps items in top-to-bottom order instead of reversed.
        super(VERTICAL, false);
    }

    @Override
    public boolean b() {
        return false;
    }
}
