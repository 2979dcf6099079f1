/*
 * Start and stop lifecycle callbacks, neither of which takes any arguments.
 */
package app.listener;

public interface StateListener {

	void onStart();

	void onStop();
}
