/*
 * Callback with no arguments, invoked when a process has finished.
 */
package app.listener;

public interface FinishCallback {

    void onFinish();
}
