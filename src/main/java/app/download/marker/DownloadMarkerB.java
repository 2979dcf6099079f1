/*
 * Declares no methods or constants; it is an empty marker type.
 */
package app.download.marker;

public interface DownloadMarkerB {
}
