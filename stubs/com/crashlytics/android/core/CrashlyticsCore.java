// Stand-in for Crashlytics' CrashlyticsCore (the core kit, Crashlytics.core): its user setters
// keep nothing.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public void setUserIdentifier(String identifier) {
    }

    public void setUserName(String name) {
    }
}
