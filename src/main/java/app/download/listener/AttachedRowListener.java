package app.download.listener;

import android.view.View;

import app.download.manager.DownloadManager;

import java.util.function.Supplier;

/**
 * Keeps a list row's download listener registered with DownloadManager only while the row is
 * attached to a window, so the rows of a closed screen are let go. The row's bind registers each
 * new listener as before; this reads the row's current one.
 */
public class AttachedRowListener implements View.OnAttachStateChangeListener {
    private final Supplier<DownloadListener> listener;

    public AttachedRowListener(Supplier<DownloadListener> listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(View row) {
        if (listener.get() != null) {
            DownloadManager.getInstance().addListener(listener.get());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View row) {
        if (listener.get() != null) {
            DownloadManager.getInstance().removeListener(listener.get());
        }
    }
}
