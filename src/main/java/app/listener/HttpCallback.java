/*
 * HTTP call result: the IOException on failure, or response text.
 */
package app.listener;

import java.io.IOException;

public interface HttpCallback {
	void onFailure(IOException e);
	
	void onResponse(String msg);
}
