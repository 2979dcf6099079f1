package com.telvovex.appcenter.download.utils;

import androidx.core.content.FileProvider;

/**
 * APP下载的文件提供者： 用于AndroidSDK >7.0 文件的URI转换
 */
public class DownloadFileProvider extends FileProvider {
}
