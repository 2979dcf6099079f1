package com.telvovex.appcenter.ui.entities;

/**
 * desc : Media类型
 */
public interface AppDetailMediaType {

    /**
     * 媒体类型
     */
    int getMediaType();
}
