// Stand-in for Google Play services' GoogleSignInOptions.Builder under its obfuscated name "d":
// a(String) requests a server auth code, b()/c() request e-mail/profile, a(Scope, Scope...)
// requests scopes, d() builds. Every request is accepted and ignored.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class d {

    public d(GoogleSignInOptions options) {
    }

    public d a(String serverClientId) {
        return this;
    }

    public d b() {
        return this;
    }

    public d c() {
        return this;
    }

    public d a(Scope scope, Scope... scopes) {
        return this;
    }

    public GoogleSignInOptions d() {
        return new GoogleSignInOptions();
    }
}
