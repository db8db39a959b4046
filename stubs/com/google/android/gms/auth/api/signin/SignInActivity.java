// Stand-in for Google's account picker / sign-in screen (the activity behind the sign-in
// intent). It shows nothing and finishes at once:
// - when the Java system property "elvotra.googleAccount" names an account (an e-mail), with
//   RESULT_OK and, in the extra "serverAuthCode", the one-time code "stub-code:<account>"
//   (e.g. "stub-code:ann@example.com"); the server stand-in maps that code back to the account;
// - with no such property (or an empty one), with RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "elvotra.googleAccount";
    public static final String CODE_PREFIX = "stub-code:";
    static final String EXTRA_SERVER_AUTH_CODE = "serverAuthCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(ACCOUNT_PROPERTY, "");
        if (account.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SERVER_AUTH_CODE, CODE_PREFIX + account));
        }
        finish();
    }
}
