/*
 * Thin wrappers over android.util.Log at verbose, info, warn, debug and error levels, each gated
 * by one shared static flag. Overloads without a tag log under "moodoo".
 */
package quamevan.com.quamevan.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * @지역 로그 유틸리티
 */
public class LogUtils {
    /**
     * Checked by every method before logging; when false, every call does nothing.
     */
    private static boolean isLoggingAllowed = true;

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either one is logged as "-".
     */
    public static void v(String tag, String message) {
        if (isLoggingAllowed)
            Log.v(tag, TextUtils.isEmpty(message)?"-":message);
    }

    public static void i(String tag, String message) {
        if (isLoggingAllowed)
            Log.i(tag, TextUtils.isEmpty(message)?"-":message);
    }
    public static void i(String message) {
        if (isLoggingAllowed)
            Log.i("moodoo", TextUtils.isEmpty(message)?"-":message);
    }

    public static void w(String message) {
        if (isLoggingAllowed)
            Log.w("moodoo", TextUtils.isEmpty(message)?"-":message);
    }
    public static void w(String tag, String message) {
        if (isLoggingAllowed) Log.w(tag, TextUtils.isEmpty(message) ? "-" : message);
    }

    public static void d(String tag, String message) {
        if (isLoggingAllowed)
            Log.d(tag, TextUtils.isEmpty(message)?"-":message);
    }

    public static void e(String tag, String message) {
        if (isLoggingAllowed) Log.e(tag, TextUtils.isEmpty(message) ? "-" : message);
    }
    public static void e(String message) {
        if (isLoggingAllowed) Log.e("moodoo", TextUtils.isEmpty(message) ? "-" : message);
    }

}
