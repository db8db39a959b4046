// Stand-in for Crashlytics (crash reporter) under its obfuscated name "com.a.a.a_2":
// a(priority, tag, message) is log, written to android.util.Log; e() is getInstance (never
// null); f() is crash, which throws as the real one does; c is its core, whose user setters
// (a: identifier, b: name) keep nothing.
package com.a.a;

import android.util.Log;

public class a_2 {
    private static a_2 instance;

    public final Core c = new Core();

    public static synchronized a_2 e() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public void f() {
        throw new RuntimeException("Crash test");
    }

    public static class Core {

        public void a(String identifier) {
        }

        public void b(String name) {
        }
    }
}
