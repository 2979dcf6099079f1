/*
 * Reports failures: an IOException through onError, or a text message.
 */
package app.listener;

import java.io.IOException;

public interface ErrorListener {
	void onError(IOException e);
	
	void onMessage(String msg);
}
