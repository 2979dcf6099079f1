/*
 * Show and hide callbacks for visibility changes, taking no arguments.
 */
package app.listener;

public interface VisibilityListener {

    void onShow();

    void onHide();
}
