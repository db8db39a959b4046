// Stand-in for Google Play services' GoogleSignInResult. Success means the sign-in stand-in
// (SignInActivity) returned a one-time code.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final String serverAuthCode;

    GoogleSignInResult(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public boolean isSuccess() {
        return serverAuthCode != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return serverAuthCode != null ? new GoogleSignInAccount(serverAuthCode) : null;
    }

    public Status getStatus() {
        return new Status(serverAuthCode != null ? "Signed in" : "Sign-in cancelled");
    }
}
