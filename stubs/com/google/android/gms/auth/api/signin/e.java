// Stand-in for Google Play services' GoogleSignInResult under its obfuscated name "e":
// c() is isSuccess, a() the signed-in account, b() the status. Success means the sign-in
// stand-in (SignInActivity) returned a one-time code.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class e {
    private final String serverAuthCode;

    e(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public boolean c() {
        return serverAuthCode != null;
    }

    public GoogleSignInAccount a() {
        return serverAuthCode != null ? new GoogleSignInAccount(serverAuthCode) : null;
    }

    public Status b() {
        return new Status(serverAuthCode != null ? "Signed in" : "Sign-in cancelled");
    }
}
