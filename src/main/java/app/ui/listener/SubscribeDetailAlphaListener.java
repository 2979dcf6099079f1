/*
 * Fades the subscribe detail screen by setting its content layout's alpha to each value the
 * ValueAnimator produces.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.telvovex.appcenter.ui.activities.SubscribeDetailActivity;

public class SubscribeDetailAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final SubscribeDetailActivity activity;

    public SubscribeDetailAlphaListener(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, such as one from ofFloat(0f, 1f); any other type
        // fails the cast.
        Float value = (Float) animation.getAnimatedValue();
        activity.contentLayout.setAlpha(value);
    }
}
