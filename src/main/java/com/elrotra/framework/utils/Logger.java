/*
 * Routes app logging to android.util.Log behind three public static switches, each true at start:
 * debugEnabled gates debug, infoEnabled gates info, and logEnabled gates both verbose and error
 * output. Every short-named method forwards to its long-named twin.
 */
package com.elrotra.framework.utils;

import android.util.Log;

/**
 * App log, through android.util.Log; ServerConfig sets which levels are on.
 */
public class Logger {
    public static boolean logEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean debugEnabled = true;

    public static void debug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (debugEnabled) Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        if (infoEnabled) Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, String message) {
        if (logEnabled) Log.v(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        log(tag, message);
    }

    public static void error(String tag, String message) {
        if (logEnabled) Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}
