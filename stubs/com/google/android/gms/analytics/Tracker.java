// Stand-in for Google Analytics' Tracker. A hit is only written to the local log, never sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.v("Analytics", "Screen view: " + screenName);
    }
}
