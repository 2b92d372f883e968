/*
 * Writes the ads module's messages to the Android log at verbose, debug or info level, always
 * under TAG.
 */
package adutils;

import android.util.Log;

/** The ads module's log, under one tag. */
public class AdLog {
    /**
     * AdManagersTest reads the log lines by this tag.
     */
    public static final String TAG = "AdLog";

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
