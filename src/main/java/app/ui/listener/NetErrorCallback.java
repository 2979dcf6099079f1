package app.ui.listener;

import android.app.Activity;

import app.listener.PlayerControls;

/**
 * Callback of the network-error purchase-result dialog of the check-in and points market screens. The
 * dialog's single button calls onPlay and then closes the dialog; nothing more is done here.
 */
public class NetErrorCallback implements PlayerControls {
    public final Activity activity;

    public NetErrorCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {

    }
}
