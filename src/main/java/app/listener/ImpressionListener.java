/*
 * Receives the view being shown together with its ImpressionViewBean data.
 */
package app.listener;

import android.view.View;

import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

public interface ImpressionListener {
	
	public void onImpression(View impressionView, ImpressionViewBean viewBean);

}
