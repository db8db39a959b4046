// Stand-in for Fabric (the crash reporter's kit host) under its obfuscated name "b.a.a.a.f":
// a(Context, kits...) is Fabric.with, which starts nothing here.
package b.a.a.a;

import android.content.Context;

public class f {

    public static f a(Context context, Object... kits) {
        return new f();
    }
}
