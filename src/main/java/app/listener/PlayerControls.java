/*
 * Playback control callbacks for play, pause and release, taking no arguments.
 */
package app.listener;

public interface PlayerControls {

    void onPlay();

    void onPause();

    void onRelease();
}
