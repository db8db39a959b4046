// Stand-in for Google Play services' Auth under its obfuscated name "a_2": "j" is the sign-in
// API token handed to the client builder, "q" the sign-in API (GoogleSignInApi).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public class a_2 {
    public static final Object j = new Object();
    public static final GoogleSignInApi q = new GoogleSignInApi();
}
