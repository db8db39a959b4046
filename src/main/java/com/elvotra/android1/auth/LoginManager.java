/*
 * Runs the sign-in flows and keeps login state in the default shared preferences. startPreLogin
 * checks the app version, then PreLoginCallback either checks a stored session through
 * startExistingLogin or calls dispatchLogin, which sends a password or federated login chosen by
 * the stored provider. A server login reply goes through handleLoginResponse, which rebuilds the
 * local database from JSON. An existing login rebuilds host state from stored data instead. Google
 * sign-in runs through a GoogleApiClient and hands its server auth code to MainActivity.
 */
package com.elvotra.android1.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.suggest.TagSuggester;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.EntityDaoProvider;
import com.elvotra.android1.core.ItemListView;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.MainView;
import com.elvotra.android1.core.Reloadable;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserAccount;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.views.main.MainActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, ItemListView, Reloadable {
    /**
     * Used both as the preference key for the stored server auth code and as the intent extra that
     * carries it to MainActivity.
     */
    private final static String GOOGLE_ONE_TIME_CODE = "GOOGLE_ONE_TIME_CODE";
    private final static String TWD_AUTO_LOGIN = "twd_auto_login";
    /**
     * Maps cookie names to values and is seeded from the persisted session cookie. An empty value
     * stands for a cookie written without '='.
     */
    private final Map cookies = new HashMap();
    private final de.greenrobot.event.EventBus cookieMap = new de.greenrobot.event.EventBus();
    private final Context context;
    /**
     * Host that opens accounts and supplies the DAOs, sidebar, adapter and pager that a login
     * fills in.
     */
    final MainView loginHost;
    private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    /**
     * True from startGoogleSignIn until the result is handled or the code is passed on; it blocks
     * a second sign-in intent.
     */
    private boolean signInPending;
    /**
     * True while a connection resolution intent runs, so onConnectionFailed does not start another
     * one.
     */
    private boolean resolving;
    private boolean signedIn;

    public LoginManager(final Context context, final MainView loginHost) {
        this.context = context;
        this.loginHost = loginHost;
        // Loads the saved cookies into the map, so later setItems calls merge onto them rather
        // than replace them.
        mergeCookies(getSubtitle());
    }

    /**
     * @return the mode
     */
    @Override
    public int getMode() {
        // 1 selects the Google path in dispatchLogin; any other value, including the default 0,
        // selects the password path.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("loginProvider", 0);
    }

    public void setLoginProvider(final int provider) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("loginProvider", provider).apply();
    }

    @Override
    public boolean isConnected() {
        return PreferenceManager
                .getDefaultSharedPreferences(context).getBoolean(TWD_AUTO_LOGIN, false);
    }

    public void setAutoLogin(final boolean autoLogin) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(TWD_AUTO_LOGIN, autoLogin).apply();
    }

    //region key (login)
    @Override
    public String getKey() {
        return PreferenceManager
                .getDefaultSharedPreferences(context).getString("twd_login", "");
    }

    public void setLogin(final String login) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("twd_login", login).apply();
    }
    //endregion

    //region title (password)
    @Override
    public String getTitle() {
        return PreferenceManager
                .getDefaultSharedPreferences(context).getString("twd_password", "");
    }

    public void setPassword(final String password) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("twd_password", password).apply();
    }
    //endregion

    @Override
    public boolean isDirty() {
        // True only when both the stored login and the stored password are non-empty.
        return !getKey().isEmpty() && !getTitle().isEmpty();
    }

    //region wasLoggedIn
    @Override
    public boolean isEnabled() {
        return signedIn;
    }

    @Override
    public void setLoading(final boolean loading) {
        signedIn = loading;
        // Going false also drops all cookies in memory and the persisted session cookie. That
        // makes isLoading false, so the next pre-login skips the existing-login check.
        if (!loading) {
            cookies.clear();
            setSessionCookie("");
        }
    }
    //endregion

    @Override
    public void setItems(final List items) {
        // New cookies are merged first, so a value replaces one with the same name and other
        // cookies stay. Example: stored "usertoken=a; lang=en" plus item "usertoken=b" saves
        // "usertoken=b;lang=en;", in HashMap order.
        for (final String cookie : (List<String>) items) mergeCookies(cookie);
        String cookieString = "";
        for (final Object key : cookies.keySet()) {
            final String cookieValue = (String) cookies.get(key);
            // A cookie with no value is written back as its bare name followed by ';'.
            if (!cookieValue.isEmpty())
                cookieString += key + "=" + cookieValue + ";";
            else cookieString += key + ";";
        }
        setSessionCookie(cookieString);
    }

    private void mergeCookies(final String cookieList) {
        // Each piece is split at its first '='. Name and value are trimmed, but a piece without
        // '=' is stored untrimmed with an empty value. An empty input string still adds one entry
        // with an empty name.
        for (final String cookie : cookieList.split(";")) {
            final int divider = cookie.indexOf("=");
            if (divider > -1) cookies.put(cookie.substring(0, divider).trim(),
                    cookie.substring(divider + 1, cookie.length()).trim());
            else cookies.put(cookie, "");
        }
    }

    //region getPersistedCookies
    @Override
    public String getSubtitle() {
        return PreferenceManager
                .getDefaultSharedPreferences(context).getString("twd_session_cookie", "");
    }
    //endregion

    //region existingLogin
    @Override
    public boolean isLoading() {
        // Only the presence of "usertoken=" counts. A usertoken with an empty value is saved by
        // setItems as "usertoken;" and so does not count.
        return getSubtitle().contains("usertoken=");
    }

    public void setSessionCookie(final String sessionCookie) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("twd_session_cookie", sessionCookie).apply();
    }
    //endregion

    public void storeOneTimeCode(final String oneTimeCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GOOGLE_ONE_TIME_CODE, oneTimeCode).apply();
    }

    //region logout
    @Override
    public void reload() {
        // Logout clears the stored credentials and auto-login, and through setLoading(false) the
        // session cookies. The login provider is kept.
        setLogin("");
        setPassword("");
        setAutoLogin(false);
        setLoading(false);
    }
    //endregion

    @Override
    public boolean isVisible() {
        return signInPending;
    }

    @Override
    public void startGoogleSignIn(final Activity activity) {
        Log2.debug("Plannr Google Sign In", "Start Google Sign In");
        // Stops a second launch. The flag is cleared in handleSignInResult or launchMainWithCode,
        // or on emulators in resolveSignInError.
        if (!signInPending) {
            signInPending = true;
            setLoginProvider(1);
            // Request code 0 is the only one handleSignInResult accepts.
            activity.startActivityForResult(com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(getGoogleApiClient()), 0);
        }
    }

    public com.google.android.gms.common.api.GoogleApiClient getGoogleApiClient() {
        // Built once and reused. It asks for a server auth code, email, profile and three extra
        // scopes.
        if (googleApiClient == null) {
            final GoogleSignInOptions options =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestServerAuthCode("YOUR_CLIENT_ID.apps.googleusercontent.com")
                            .requestEmail().requestProfile()
                            .requestScopes(new Scope("https://www.google.com/m8/feeds"))
                            .requestScopes(new Scope("https://www.googleapis.com/auth/calendar"))
                            .requestScopes(new Scope("https://www.googleapis.com/auth/drive"))
                            .build();
            // This manager is registered as the failure listener, so connection failures come back
            // to onConnectionFailed.
            googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                    .addOnConnectionFailedListener(this)
                    .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, options)
                    .build();
        }
        return googleApiClient;
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        Log2.debug("Plannr Google Sign In", "Connection failed");
        // While a resolution is running, further failures are ignored. Without a pending sign-in,
        // a failure only turns auto-login off.
        if (!resolving) {
            if (signInPending)
                resolveSignInError(connectionResult, loginHost.getActivity());
            else setAutoLogin(false);
        }
    }

    /**
     * A helper method to resolve the current ConnectionResult error.
     */
    private void resolveSignInError(final ConnectionResult signInError, final Activity activity) {
        Log2.debug("Plannr Google Sign In", "Resolve sign-in error");
        // Only a result that has a resolution can launch the resolution intent; anything else,
        // including null, falls through to a plain connect.
        if (signInError != null && signInError.hasResolution()) {
            try {
                Log2.debug("Plannr Google Sign In", "Start connection resolution Intent");
                // Set before launching, so failures reported during the resolution are ignored by
                // onConnectionFailed.
                resolving = true;
                if (activity != null) signInError.startResolutionForResult(activity, 0);
                else {
                    Log2.error("Plannr Google Sign In", "Activity null");
                    setAutoLogin(false);
                }
            } catch (final IntentSender.SendIntentException e) {
                Log2.debug("Plannr Google Sign In", "Connect - Send Intent Exception");
                // If the intent cannot be sent, the flag is reset and a plain connect is tried
                // instead.
                resolving = false;
                googleApiClient.connect();
            }
        } else {
            // On emulator builds the pending sign-in is dropped.
            if (Build.FINGERPRINT.contains("generic")) signInPending = false;
            Log2.debug("Plannr Google Sign In", "Connect - Initial");
            resolving = false;
            googleApiClient.connect();
        }
    }

    /**
     * Handles the result of the Google sign-in activity.
     *
     * @param requestCode Code that was supplied on launch of the sign-in
     * @param resultCode  Result code of the sign-in activity
     * @param data        Intent returned by the sign-in activity
     */
    public void handleSignInResult(final int requestCode, final int resultCode, final Intent data) {
        Log2.debug("Plannr Google Sign In", "Check Google sign-in result");
        // Only an OK result with request code 0 is read. A successful sign-in leaves through
        // launchMainWithCode, which clears signInPending itself.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            resolving = false;
            final com.google.android.gms.auth.api.signin.GoogleSignInResult result =
                    com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                launchMainWithCode(result.getSignInAccount().getServerAuthCode());
                return;
            }
            Log2.debug("Plannr Google Sign In", result.getStatus().getStatusMessage());
        }
        // Every other outcome ends the attempt and turns auto-login off. This includes a failed
        // sign-in inside an OK result and any other request code.
        resolving = false;
        signInPending = false;
        setAutoLogin(false);
    }

    private void launchMainWithCode(final String oneTimeCode) {
        Log2.debug("Plannr Google Sign In", "One time code received");
        // The code is both persisted and passed as an extra. FLAG_ACTIVITY_NEW_TASK is needed
        // because starting an activity from a context that is not an Activity requires it.
        storeOneTimeCode(oneTimeCode);
        // Show the next screen
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(GOOGLE_ONE_TIME_CODE, oneTimeCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        signInPending = false;
    }

    public void startPreLogin(final String key, final ResultCallback callback) {
        Log2.debug("Plannr Login Manager", "Pre-login - check app version is supported...");
        // The version check runs first, and PreLoginCallback keeps this key for dispatchLogin.
        AppController.getInstance().checkAppVersion(new PreLoginCallback(this, callback, key));
    }

    final void dispatchLogin(final String key, final ResultCallback callback) {
        // Mode 1 needs a key. A null key, as sent by the retry paths in ExistingLoginCallback,
        // makes the caller retry instead of calling the server. Other modes send the stored login
        // and password through getKey and getTitle.
        switch (getMode()) {
            case 1:
                Log2.debug("Plannr Login Manager", "Login (Google)");
                if (key == null) {
                    Log2.debug("Plannr Login Manager", "Retry login (Google)");
                    callback.onError("Retry login");
                } else ElvotraRestApiIntentService.loginFederated(key,
                        new LoginFederatedCallback(this, callback));
                break;
            default:
                Log2.debug("Plannr Login Manager", "Login (Plannr)");
                ElvotraRestApiIntentService.login(getKey(), getTitle(), new LoginCallback(this, callback));
                break;
        }
    }

    //region AutoLogin
    public void startExistingLogin(final ResultCallback callback, final boolean retry) {
        Log2.debug("Plannr Login Manager", "Startup from existing login");
        // Looks up the host's current user name. On a clean reply, ExistingLoginCallback calls
        // loginExisting.
        ElvotraRestApiIntentService.getUser(loginHost.getName(), new ExistingLoginCallback(this, retry, callback));
    }

    /**
     * Rebuilds signed-in state from the local database without new server data. When the stored
     * account is missing or has no users, it signs out and throws ClientException, and
     * ExistingLoginCallback then falls back to startPreLogin.
     */
    final void loginExisting() throws ClientException {
        final String login = loginHost.getAccountKey();
        final String username = loginHost.getName();
        loginHost.openAccount(login, username);
        String defaultCompany = null;
        final ElvotraUserAccount userAccount = (ElvotraUserAccount) loginHost
                .getEntityDaoProvider().getUserAccountDao().findByKey(login);
        if (userAccount == null || userAccount.getUsers().size() == 0) {
            Log2.debug("Plannr Login Manager", "Existing login failed: user account null");
            setLoading(false);
            throw new ClientException("Existing login failed: user account null");
        }
        storeAccountCredentials(userAccount);
        // Every user is passed to the sidebar. defaultCompany ends up as the code of the last
        // company whose user name equals the current name, or null if none match.
        for (final ElvotraUser user : (List<ElvotraUser>) userAccount.getUsers()) {
            final Company company = user.getCompany();
            if (company.getUser().getName().equals(username)) defaultCompany = company.getCode();
            loginHost.getSidebarSource().setUser(user);
        }
        // Finishes in the same order as handleLoginResponse: counters, default company, hide the
        // adapter, then mark signed in.
        loginHost.refreshPostCounters(loginHost.getName());
        loginHost.setToken(defaultCompany);
        loginHost.getAdapter().setVisible(false);
        setLoading(true);
        Log2.debug("Plannr Login Manager", "Existing login success");
    }
    //endregion

    //region loginResponse
    void handleLoginResponse(final JSONObject data, final ResultCallback callback) {
        // Users come from "users". A non-empty "defaultUser" is appended and becomes the current
        // user name; without one, the first entry is chosen, and an empty list asks the caller to
        // finish account creation. A missing key or wrong type raises JSONException, whose message
        // goes to the callback.
        try {
            final JSONObject user = data.optJSONObject("defaultUser");
            JSONArray users = data.optJSONArray("users");
            final String username;
            if (users == null) users = new JSONArray();
            if ((user != null) && (user.length() > 0)) {
                // Appending makes the default user part of the import loop below.
                users.put(user);
                username = user.getString("key");
            } else if (users.length() == 0) {
                callback.onError("Please complete account creation on the web app.");
                return;
            } else username = users.getJSONObject(0).getString("key");
            boolean companyReady = true;
            // Every user needs companyReady. Example: flags true, false, true stop at the second
            // entry with companyReady false, and the caller is asked to finish migration.
            for (int i = 0; i < users.length(); i++) {
                companyReady = users.getJSONObject(i).getBoolean("companyReady");
                if (!companyReady) break;
            }
            if (companyReady) {
                setAutoLogin(true);
                final String login = data.getString("key");
                loginHost.openAccount(login, username);
                String defaultCompany = null;
                final EntityDaoProvider daoProvider = loginHost.getEntityDaoProvider();
                // Stored accounts from earlier logins are deleted before this reply is imported.
                daoProvider.getUserAccountDao().deleteAll();
                final ElvotraUserAccount userAccount = (ElvotraUserAccount) daoProvider
                        .getUserAccountDao().importEntity(data);
                storeAccountCredentials(userAccount);
                for (int i = 0; i < users.length(); i++) {
                    // Taken per user, so logElapsed reports each user's import time separately.
                    final Date timestamp = new Date();
                    final JSONObject userData = users.getJSONObject(i);
                    final Company company = (Company) daoProvider
                            .getCompanyDao().importEntity(userData.getJSONObject("rootProject"));
                    downloadCompanyAvatar(company);
                    final ElvotraUser user_ = (ElvotraUser) daoProvider
                            .getUserDao().importEntity(new KeyedJson(userData, company.getName()));
                    // The company is saved again once its user is linked. That user's name decides
                    // defaultCompany, and the last match wins.
                    company.setUser(user_);
                    company.update();
                    if (company.getUser().getName().equals(username))
                        defaultCompany = company.getCode();
                    daoProvider.getTeamDao()
                            .importArray(userData.getJSONArray("projects"), company.getName());
                    daoProvider.getUserDao()
                            .addNetworkUsers(user_, userData.getJSONArray("members"));
                    // Each company gets the default tags, a placeholder unknown user and team, and
                    // then the server's tags.
                    addDefaultTags(company);
                    addUnknownUserAndTeam(company);
                    final JSONArray tags = userData.getJSONArray("tags");
                    daoProvider.getTagSyncDao().importArray(tags,  company.getName());
                    user_.setAccount(userAccount);
                    user_.update();
                    loginHost.getSidebarSource().setUser(user_);
                    Log2.logElapsed(timestamp.getTime(), user_.getTitle());
                }
                loginHost.refreshPostCounters(loginHost.getName());
                loginHost.setToken(defaultCompany);
                loginHost.getAdapter().setVisible(false);
                setLoading(true);
                // Success is posted to the pager only after every import and setLoading(true) are
                // done.
                loginHost.getPager().post(new LoginSuccessRunnable(this, callback));
                return;
            }
            final String error = "Please complete account migration on the web app.";
            Log2.debug("Plannr Login Manager", "Login failed: " + error);
            callback.onError(error);
        } catch (final JSONException e) {
            final String error = e.getMessage();
            Log2.debug("Plannr Login Manager", "Login failed: " + error);
            callback.onError(error);
        }
    }

    private void storeAccountCredentials(final ElvotraUserAccount userAccount) {
        // Sets the crash reporter's user identifier from getLogin and its user name from
        // getPassword.
        com.crashlytics.android.Crashlytics.getInstance().core.setUserIdentifier(userAccount.getLogin());
        com.crashlytics.android.Crashlytics.getInstance().core.setUserName(userAccount.getPassword());
    }

    private void downloadCompanyAvatar(final Company company) {
        // Runs as an asynchronous task, so the login goes on without waiting for the avatar.
        new AvatarDownloadTask(this, company).execute();
    }

    private void addDefaultTags(final Company company) {
        // Types are stored with type 1 and priorities with type 2, each numbered in array order.
        insertTags(TagSuggester.types, 1, company.getName());
        insertTags(TagSuggester.priorities, 2, company.getName());
    }

    private void insertTags(final String[] tags, final int type, final String session) {
        try {
            int i = 0;
            for (final String tag : tags) {
                // Incremented before use, so the first tag gets number 1.
                i++;
                final JSONObject tagData = new JSONObject();
                tagData.put("value", tag);
                tagData.put("type", type);
                tagData.put("number", i);
                loginHost.getEntityDaoProvider().getTagDao().importEntity(new KeyedJson(tagData, session));
            }
        } catch (final JSONException e) {
            // Rethrown unchecked, so it is not caught by handleLoginResponse's JSONException
            // handler.
            throw new RuntimeException(e.getMessage());
        }
    }

    private void addUnknownUserAndTeam(final Company company) {
        final JSONObject unknownUser = new JSONObject();
        final JSONObject unknownTeam = new JSONObject();
        try {
            // Keys carry the company name, so each company gets its own placeholder user and team.
            unknownUser.put("key", "UNKNOWN_USER_" + company.getName());
            unknownUser.put("username", "<unknown_user>");
            unknownUser.put("avatar", "");
            unknownTeam.put("key", "UNKNOWN_TEAM_" + company.getName());
            unknownTeam.put("codeName", "<unknown_team>");
        } catch (final JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
        loginHost.getEntityDaoProvider().getUserDao()
                .importEntity(new KeyedJson(unknownUser, company.getName()));
        loginHost.getEntityDaoProvider().getTeamDao()
                .importEntity(new KeyedJson(unknownTeam, company.getName()));
    }
    //endregion
}
