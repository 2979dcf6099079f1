/*
 * Reports progress as finished and total counts for a named operation.
 */
package app.listener;

public interface ProgressListener {

	public void onProgress(String operationType, int finishedCount, int totalCount);

}
