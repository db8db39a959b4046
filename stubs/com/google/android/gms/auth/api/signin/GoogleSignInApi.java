// Stand-in for Google Play services' GoogleSignInApi (the type of Auth.GoogleSignInApi):
// getSignInIntent opens the sign-in stand-in SignInActivity; getSignInResultFromIntent reads
// that activity's result (null or any other Intent gives an unsuccessful result).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(data != null ? data.getStringExtra(SignInActivity.EXTRA_SERVER_AUTH_CODE) : null);
    }
}
