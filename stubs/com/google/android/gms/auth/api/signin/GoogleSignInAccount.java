// Stand-in for Google Play services' GoogleSignInAccount (the signed-in account of a sign-in
// result): getServerAuthCode gives the one-time code made by SignInActivity.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String serverAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
