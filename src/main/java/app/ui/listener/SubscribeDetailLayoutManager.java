package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvovex.appcenter.ui.activities.SubscribeDetailActivity;

/**
 * Vertical list layout manager that reports it cannot scroll.
 */
public class SubscribeDetailLayoutManager extends LinearLayoutManager {

    /**
     * A vertical, non-reversed list; the activity argument is not kept.
     */
    public SubscribeDetailLayoutManager(SubscribeDetailActivity activity, Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
