// Stand-in for Google Play services' Auth: GOOGLE_SIGN_IN_API is the sign-in API token handed to
// the client builder, GoogleSignInApi the sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
