/*
 * Copies each frame's animated value onto the alpha of the activity's contentLayout; the driving
 * animator must yield Float values, or the cast throws ClassCastException.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.telvovex.appcenter.ui.activities.EditorDetailActivity;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final EditorDetailActivity activity;

    public AlphaUpdateListener(EditorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.contentLayout.setAlpha((Float) animation.getAnimatedValue());
    }
}
