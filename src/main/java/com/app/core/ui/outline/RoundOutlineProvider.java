package com.app.core.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Rounded outline over the whole view, with the 8 dp corners of the video view's first outline.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {

    public final View videoView;

    public RoundOutlineProvider(View videoView) {
        this.videoView = videoView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(videoView.getContext(), 8));
    }
}
