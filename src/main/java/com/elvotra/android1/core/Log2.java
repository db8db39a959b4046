/*
 * Sends tagged log lines to the Crashlytics log at a given level, splits messages longer than 4000
 * characters, and formats elapsed-time lines.
 */
package com.elvotra.android1.core;

import android.content.Context;
import android.util.Log;

import java.util.Date;

public class Log2 {

    private static Context context;

    public static void setContext(Context context) {
        Log2.context = context;
    }

    public static void info(String tag, String message) {
        writeChunked(Log.VERBOSE, tag, message);
    }

    public static void debug(String tag, String message) {
        writeChunked(Log.INFO, tag, message);
    }

    public static void warn(String tag, String message) {
        writeChunked(Log.WARN, tag, message);
    }

    public static void error(String tag, String message) {
        writeChunked(Log.ERROR, tag, message);
    }

    // Splits long messages into pieces of at most 4000 characters
    private static void writeChunked(int level, String tag, String message) {
        if (message.length() > 4000) {
            write(level, tag, message.substring(0, 4000));
            // Recurses on the remainder, so a 9000-character message is written as pieces of 4000,
            // 4000 and 1000 characters, in order.
            writeChunked(level, tag, message.substring(4000));
        }
        else {
            write(level, tag, message);
        }
    }

    /**
     * start is a millisecond timestamp; a start 1500 ms ago logs "1.500s " followed by the
     * message.
     */
    public static void logElapsed(Long start, String message) {
        writeChunked(Log.INFO, "Taskboard Performance", String.format("%.3f", (new Date().getTime() - start) / 1000f) + "s " + message);
    }

    private static void write(int level, String tag, String message) {
        com.crashlytics.android.Crashlytics.log(level, tag, message);
    }
}
