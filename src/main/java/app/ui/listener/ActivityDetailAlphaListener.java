/*
 * Fades the activity detail screen by copying each frame's animated value into the content
 * layout's alpha.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.telvovex.appcenter.ui.activities.ActivityDetailActivity;

public class ActivityDetailAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ActivityDetailActivity activity;

    public ActivityDetailAlphaListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator, such as one from ofFloat(0f, 1f); an int animator would
        // throw ClassCastException.
        Float value = (Float) animation.getAnimatedValue();
        activity.contentLayout.setAlpha(value);
    }
}
