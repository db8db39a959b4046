// Stand-in for Fabric (the crash reporter's kit host): with(Context, kits...) starts nothing here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
