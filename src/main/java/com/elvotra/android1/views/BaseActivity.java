/*
 * Base for the app's activities. Each activity registers itself as the shared AppController's
 * current activity on create, start and resume. It withdraws that registration on pause, stop and
 * destroy, but only while it is still the registered one. The controller also serves as the
 * profile and fragment-host helpers for subclasses, and activity results are passed on to its
 * login manager.
 */
package com.elvotra.android1.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.FragmentHost;
import com.elvotra.android1.core.IndexMapper;
import com.elvotra.android1.core.ProfileEditor;

public abstract class BaseActivity extends Activity implements IndexMapper {

    private AppController appContext;

    protected ProfileEditor profile;
    protected FragmentHost fragmentStack;
    protected AppComponent dbSession;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result also goes to the login manager, after the framework's own handling.
        appContext.getLoginManager().handleSignInResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = AppController.getInstance();
        // The controller itself implements both the profile and the fragment-host roles, so these
        // two fields point to one object.
        profile = appContext;
        fragmentStack = appContext;
        dbSession = appContext.getDbSession();
        appContext.setActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The intent extra stored under the ACTION_VIEW string key becomes the pending post; it is
        // null when the launching intent carries none.
        appContext.getGcmManager().setPendingPost(getIntent().getStringExtra(Intent.ACTION_VIEW));
        appContext.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        appContext.setActivity(this);
    }

    @Override
    protected void onPause() {
        clearCurrentActivity();
        super.onPause();
    }

    @Override
    protected void onStop() {
        clearCurrentActivity();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        clearCurrentActivity();
        super.onDestroy();
    }

    // Clears the current activity reference if it still points to this activity
    private void clearCurrentActivity() {
        // The equality check matters because a new activity resumes before the old one stops: when
        // A opens B, A.onStop runs after B.onResume and must not clear B's registration.
        if (equals(appContext.getActivity())) {
            appContext.setActivity(null);
        }
    }

    /**
     * A method to find height of the status bar
     *
     * @return status bar height in pixels, or 0 if unavailable
     */
    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension; getIdentifier returns 0 when no
        // such resource exists, and the result then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 44 dp at density 2.625 gives
        // 115.5 + 0.5, so 116.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
