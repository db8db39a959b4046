/*
 * Hosts the sign-in screen. On create it records the screen size on the profile, sets up the
 * container layout, and may forward straight to MainActivity based on the shared login state. It
 * then installs a fresh InitialFragment. The same setup runs again on restart, and the fragment
 * reaches the login state and the profile back through getState and getSession.
 */
package com.elvotra.android1.views.initial;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.DraftSource;
import com.elvotra.android1.core.DraftState;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.views.BaseActivity;
import com.elvotra.android1.views.main.MainActivity;

/**
 * Hosts the sign-in screen and acts as the DraftSource for its fragment. It exposes the app-wide
 * DraftState and the profile.
 */
public class InitialActivity extends BaseActivity implements DraftSource {

    private boolean splashShown;
    private Fragment contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("SPLASH_DISPLAYED")) {
                splashShown = savedInstanceState.getBoolean("SPLASH_DISPLAYED");
            }
        }

        // The screen size is stored on profile before setupInitialScreen, because
        // showLoginFragment and the fragment read it back from there.
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        profile.setSize(screenSize);

        setupInitialScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Rebuilds the layout and replaces the fragment each time the activity returns from being
        // stopped, so the state check in setupInitialScreen runs again.
        setupInitialScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle instanceState) {
        super.onSaveInstanceState(instanceState);
        instanceState.putBoolean("SPLASH_DISPLAYED", splashShown);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so every key press is reported as unhandled and the
        // Activity's default key handling does not run.
        return false;
    }

    @Override
    public DraftState getState() {
        return AppController.getInstance().getLoginManager();
    }

    private void setupInitialScreen() {
        setContentView(R.layout.initial_container);

        // MainActivity starts, carrying this intent's extras, when the state is not visible and is
        // either loading, or in mode 0 while connected and dirty. The login fragment is installed
        // afterwards in every case.
        boolean shouldLaunchActivant = getState().getMode() == 0 && getState().isConnected() && getState().isDirty();
        if (!getState().isVisible() && (getState().isLoading() || shouldLaunchActivant)) {
            startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        }
        showLoginFragment();
    }

    private void showLoginFragment() {
        Point screenSize = profile.getScreenSize();
        // The window is twice the screen height so the content can slide up
        getWindow().setLayout(screenSize.x, screenSize.y * 2);

        contentFragment = new InitialFragment();
        // Each call creates a new fragment that replaces the old one. commitAllowingStateLoss lets
        // this commit run even after the state was saved, but the transaction can then be lost if
        // the activity is restored.
        getFragmentManager().beginTransaction().replace(R.id.initial_container, contentFragment).commitAllowingStateLoss();
    }

    @Override
    public ProfileInfo getSession() {
        return profile;
    }
}
