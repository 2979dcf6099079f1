/*
 * Callback with no arguments, invoked once some task has completed.
 */
package app.listener;

public interface DoneCallback {
	/**
	 * 任务完成回调
	 */
	void onDone();
}
