/*
 * Builds the sign-in screen and owns its state. onCreateView inflates and sizes the views, wires
 * this package's listeners, creates the form presenters and asks the REST service whether
 * federatedIdentity is on. The presenter field decides what the action button drives; the switch
 * methods and setPresenter swap it, and it stays null until one of them runs. Listeners and
 * presenters read the package-visible fields and getters here. bottomShown records whether the
 * content has already slid up, so the slide runs only once and later mode changes animate.
 */
package com.elvotra.android1.views.initial;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.SignInButton;
import com.elvotra.android1.R;
import com.elvotra.android1.core.DraftSource;
import com.elvotra.android1.core.DraftState;
import com.elvotra.android1.core.IndexMapper;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.ViewUtils;
import com.elvotra.android1.views.BaseFragment;
import com.elvotra.android1.views.animation.FadeAnimation;
import com.elvotra.android1.views.animation.HeightAnimation;
import com.elvotra.android1.views.animation.PositionAnimation;
import com.elvotra.android1.views.initial.presenter.AuthFormPresenter;
import com.elvotra.android1.views.initial.presenter.ForgotPasswordPresenter;
import com.elvotra.android1.views.initial.presenter.LoginPresenter;
import com.elvotra.android1.views.initial.presenter.RegisterPresenter;

public class InitialFragment extends BaseFragment {

    /**
     * The hosting activity, cast on create; the same object is also used as dimensions for dpToPx
     * and the status bar height.
     */
    private DraftSource host;
    private IndexMapper dimensions;
    /**
     * Shared login state taken from the host; used here for auto sign-in and by
     * GoogleSignInClickListener.
     */
    DraftState session;

    private View rootView;
    private View contentView;

    private LoginPresenter loginPresenter;
    private RegisterPresenter registerPresenter;
    private ForgotPasswordPresenter forgotPasswordPresenter;
    /**
     * The presenter the action button submits to. It is null until switchToLoginMode,
     * switchToForgotPassword or setPresenter assigns it, which is why ActionClickListener checks
     * for null.
     */
    AuthFormPresenter presenter;

    private ImageView backgroundView;
    private EditText loginEditText;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private Button actionButton;
    private Button registerToggleButton;
    private Button loginToggleButton;
    private Button forgotPasswordButton;
    LinearLayout googleSignInLayout;
    private SignInButton googleSignInButton;

    private boolean loggedInOnce;
    /**
     * Set once the content has slid up. It is kept across recreation, and LoginToggleClickListener
     * reads it to choose an animated or an instant mode change.
     */
    boolean bottomShown;

    @Override
    protected String getScreenTitle() {
        return "Initial";
    }

    @Override
    protected Class getScreenClass() {
        return InitialFragment.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            bottomShown = savedInstanceState.getBoolean("VIEW_BOTTOM");
            loggedInOnce = savedInstanceState.getBoolean("LOGGED_IN_ONCE");
        }

        // The host activity must implement DraftSource, or this cast throws ClassCastException.
        host = (DraftSource) getActivity();
        session = host.getState();
        dimensions = host;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard left open by the focused view; skipped when nothing has focus.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        rootView = inflater.inflate(
                R.layout.initial, container, false);
        contentView = rootView.findViewById(R.id.initial_content);

        View optionBar = rootView.findViewById(R.id.initial_option_bar);

        // The option bar sits dpToPx(44) + getStatusBarHeight() above the bottom of the screen,
        // the same bottomSize that slideContentUp uses. For example, with height 1920, dpToPx 132
        // and status bar height 60, the offset is 1728.
        Point screenSize = host.getSession().getScreenSize();
        ViewUtils.setY(optionBar, screenSize.y - dimensions.dpToPx(44) - dimensions.getStatusBarHeight());

        backgroundView = (ImageView) rootView.findViewById(R.id.initial_background);
        // Sizes the background to one screen height, read from the profile that InitialActivity
        // filled before creating this fragment.
        ViewUtils.setHeight(backgroundView, screenSize.y);

        googleSignInLayout = (LinearLayout) rootView.findViewById(R.id.initialBottomGoogleSignIn);
        // Stays hidden until FeatureCheckCallback reports a true result.
        googleSignInLayout.setVisibility(View.INVISIBLE);
        googleSignInButton = (SignInButton) rootView.findViewById(R.id.initialBottomGoogleSignInButton);
        googleSignInButton.setOnClickListener(new GoogleSignInClickListener(this));

        loginEditText = (EditText) rootView.findViewById(R.id.initialLoginEditText);
        usernameEditText = (EditText) rootView.findViewById(R.id.initialUsernameEditText);
        passwordEditText = (EditText) rootView.findViewById(R.id.initialPasswordEditText);
        actionButton = (Button) rootView.findViewById(R.id.initialActionButton);
        actionButton.setOnClickListener(new ActionClickListener(this));
        registerToggleButton = (Button) rootView.findViewById(R.id.initial_toggle_register_button);
        loginToggleButton = (Button) rootView.findViewById(R.id.initial_toggle_login_button);
        forgotPasswordButton = (Button) rootView.findViewById(R.id.initialToggleForgotPasswordButton);
        registerToggleButton.setOnClickListener(new SignUpClickListener(this));
        loginToggleButton.setOnClickListener(new LoginToggleClickListener(this));
        forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener(this));

        // The presenters are created after every view lookup because the AuthFormPresenter
        // constructor copies the fields; created earlier, they would hold null views.
        loginPresenter = new LoginPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        forgotPasswordPresenter = new ForgotPasswordPresenter(this);

        ElvotraRestApiIntentService.checkFeature("federatedIdentity", new FeatureCheckCallback(this));

        // This touch listener returns false, so the register button's click listener still fires.
        registerToggleButton.setOnTouchListener(new LongPressTouchListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Log2.debug("Tasks Initial Fragment", "onStart()");

        // Starts Google sign-in automatically when the state is not loading, is in mode 1, is
        // connected and is not visible. The check runs on every start, not only the first.
        if (!session.isLoading() && session.getMode() == 1 && session.isConnected() && !session.isVisible()) {
            session.startGoogleSignIn(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("VIEW_BOTTOM", bottomShown);
        outState.putBoolean("LOGGED_IN_ONCE", loggedInOnce);
    }

    /**
     * Makes the login presenter current and lays out the login form. With showAnims, the password
     * field moves and the username and forgot-password views fade, all as one one-second set
     * started on contentView. Without it, alpha, password position and an 88 dp action button
     * height are set directly. The username field is disabled in both paths.
     */
    void switchToLoginMode(boolean showAnims) {
        presenter = loginPresenter;
        int loginTopPadding = dimensions.dpToPx(44);
        int loginBottomPadding = dimensions.dpToPx(44);
        int actionButtonSize = dimensions.dpToPx(88);
        if (showAnims) {
            // Passing true makes all children share the set's interpolator; the duration set below
            // applies to every child.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setDuration(1000);
            animationSet.addAnimation(new HeightAnimation(passwordEditText, loginTopPadding, true));
            animationSet.addAnimation(new PositionAnimation(passwordEditText, -1, loginBottomPadding));
            animationSet.addAnimation(new FadeAnimation(usernameEditText, 0));
            animationSet.addAnimation(new FadeAnimation(forgotPasswordButton, 1));
            contentView.startAnimation(animationSet);
        } else {
            usernameEditText.setAlpha(0);
            forgotPasswordButton.setAlpha(1);
            ViewUtils.setY(passwordEditText, 0);
            ViewUtils.setHeight(actionButton, actionButtonSize);
        }
        loginEditText.setHint("email");
        usernameEditText.setEnabled(false);
        actionButton.setText("Login");
        loginToggleButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        registerToggleButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.elvotraBlue));
    }

    /**
     * Makes the forgot-password presenter current, moves the password field toward 0 and fades the
     * forgot-password button out over one second. The username field and the register toggle keep
     * whatever the previous mode set.
     */
    final void switchToForgotPassword() {
        presenter = forgotPasswordPresenter;
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(1000);
        animationSet.addAnimation(new PositionAnimation(passwordEditText, -1, 0));
        animationSet.addAnimation(new FadeAnimation(forgotPasswordButton, 0));
        contentView.startAnimation(animationSet);
        loginEditText.setHint("email");
        actionButton.setText("Reset password");
        loginToggleButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.elvotraBlue));
    }

    /**
     * Moves contentView up by the screen height less bottomSize, once per fragment, guarded by
     * bottomShown. For example, with height 2400, dpToPx 110 and a status bar of 80, bottomSize is
     * 190 and the target y is -2400 + 190 = -2210, matching the option bar offset set in
     * onCreateView.
     */
    final void slideContentUp() {
        if (!bottomShown) {
            bottomShown = true;
            Point screenSize = host.getSession().getScreenSize();
            int bottomSize = dimensions.dpToPx(44) + dimensions.getStatusBarHeight();
            int rootViewY = -screenSize.y + bottomSize;
            contentView.animate().y(rootViewY).setDuration(1000).start();
        }
    }

    public EditText getLoginEditText() {
        return loginEditText;
    }

    public EditText getUsernameEditText() {
        return usernameEditText;
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    public Button getActionButton() {
        return actionButton;
    }

    public LoginPresenter getLoginPresenter() {
        return loginPresenter;
    }

    /**
     * RegisterResponseCallback calls this to hand control to the login presenter after a
     * successful registration.
     */
    public void setPresenter(AuthFormPresenter authFormPresenter) {
        this.presenter = authFormPresenter;
    }
}
