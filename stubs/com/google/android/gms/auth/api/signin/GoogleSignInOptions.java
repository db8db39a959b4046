// Stand-in for Google Play services' GoogleSignInOptions (sign-in options); its default
// options are the field "d" (DEFAULT_SIGN_IN). The options carry nothing here.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions d = new GoogleSignInOptions();

    GoogleSignInOptions() {
    }
}
