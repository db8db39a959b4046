// Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder under its obfuscated name "r":
// a() is build, an empty hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class r {

    public Map<String, String> a() {
        return new HashMap<>();
    }
}
