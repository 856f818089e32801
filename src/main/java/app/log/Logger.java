/*
 * Logs errors to logcat under the tag Logger; a null message is logged as the text null.
 */
package app.log;

import android.util.Log;

public class Logger {

    public static void error(String message, Throwable throwable) {
        Log.e("Logger", String.valueOf(message), throwable);
    }
}
