// Stands in for the app's JNI bridge com.noxgroup.app.util.SocketUtil (libnative-lib.so, not shipped): runs the command in a plain shell.
package com.noxgroup.app.util;

import java.io.IOException;

public class SocketUtil {
    public static String libPath;
    public static boolean loaded;

    /**
     * Runs the command (for example "pm install -r '<apk>'") through sh and returns its exit code;
     * -1 when it cannot be started or is interrupted.
     */
    public static int nativeExecuteCommand(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            byte[] buffer = new byte[1024];
            while (process.getInputStream().read(buffer) != -1) {
                // the output is not used
            }
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
