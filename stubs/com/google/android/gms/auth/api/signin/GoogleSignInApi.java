// Stand-in for Google Play services' GoogleSignInApi (the type of Auth's field "q"):
// a(client) is getSignInIntent, which opens the sign-in stand-in SignInActivity;
// a(Intent) is getSignInResultFromIntent, which reads that activity's result (null or any
// other Intent gives an unsuccessful result).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.n;

public class GoogleSignInApi {

    public Intent a(n client) {
        return new Intent(client.getContext(), SignInActivity.class);
    }

    public e a(Intent data) {
        return new e(data != null ? data.getStringExtra(SignInActivity.EXTRA_SERVER_AUTH_CODE) : null);
    }
}
