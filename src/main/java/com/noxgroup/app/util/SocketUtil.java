package com.noxgroup.app.util;

/**
 * JNI bridge to libnative-lib.so: AppHelper.installApk copies the library from the assets to
 * libPath, loads it once (loaded) and runs the install command through nativeExecuteCommand.
 */
public class SocketUtil {
    public static String libPath;
    public static boolean loaded;

    /** Runs the shell command in the native library and returns its result code. */
    public static native int nativeExecuteCommand(String command);
}
