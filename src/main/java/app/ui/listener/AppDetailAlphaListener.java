/*
 * Drives the app detail content fade: each animation frame's value becomes the alpha of the
 * activity's content layout.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.telvovex.appcenter.ui.activities.AppDetailActivity;

public class AppDetailAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppDetailActivity activity;

    public AppDetailAlphaListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is applied as is, so the animator's range sets the fade, such as 0 to 1 for a
        // fade-in.
        Float value = (Float) animation.getAnimatedValue();
        activity.contentLayout.setAlpha(value);
    }
}
