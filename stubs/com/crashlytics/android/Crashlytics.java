// Stand-in for Crashlytics (crash reporter): log(priority, tag, message) is written to
// android.util.Log; getInstance() is never null; crash() throws as the real one does; core is
// its CrashlyticsCore, whose user setters keep nothing.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static Crashlytics instance;

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static synchronized Crashlytics getInstance() {
        if (instance == null) instance = new Crashlytics();
        return instance;
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public void crash() {
        throw new RuntimeException("Crash test");
    }
}
