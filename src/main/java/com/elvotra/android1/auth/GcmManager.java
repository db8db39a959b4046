package com.elvotra.android1.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.Navigator;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.services.gcm.GcmIntentService;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

import java.util.List;

public class GcmManager implements Navigator {
    final Context context;
    final ProfileInfo dataStore;
    private final SharedPreferences prefs;
    private final String senderId = "YOUR_GCM_SENDER_ID";
    private final String tag = "GCM";
    private int pendingCount = 0;
    private String token = "";
    private String pendingPost;
    com.google.android.gms.gcm.GoogleCloudMessaging gcmInstance;

    public GcmManager(final Context context, final ProfileInfo dataStore,
                      final SharedPreferences prefs) {
        this.context = context;
        this.dataStore = dataStore;
        this.prefs = prefs;
    }

    @Override
    public void attach(final Activity activity) {
        if (activity == null) return;
        if (getPendingPost() != null) {
            Log2.info(tag, "Show GCM Post");
            activity.startActivity(GcmIntentService.createPostIntent(activity, getPendingPost()));
            setPendingPost(null);
            // Opened once: the next onStart of this activity must not set it again.
            activity.getIntent().removeExtra(android.content.Intent.ACTION_VIEW);
        }
    }

    public String getPendingPost() {
        return pendingPost;
    }

    public void setPendingPost(final String pendingPost) {
        this.pendingPost = pendingPost;
    }

    @Override
    public void finish() {
        Log2.debug(tag, "Init GCM");
        if (checkPlayServices()) {
            gcmInstance = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(context);
            final String regid = getRegistrationId();
            if (regid.isEmpty()) startRegistration();
            else if (dataStore.getUser() != null)
                for (final ElvotraUser user : (List<ElvotraUser>) dataStore.getUser().getAccount().getUsers())
                    registerDevice(regid, user.getName());
        }
    }

    final void registerDevice(final String regid, final String email) {
        ElvotraRestApiIntentService.registerDevice(regid, email, new GcmRegisterCallback(this));
    }

    /**
     * Checks that the device has the Google Play Services APK.
     */
    private boolean checkPlayServices() {
        final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
                Log2.debug(tag, "Google Play Services APK not installed.");
            else Log2.debug(tag, "This device is not supported.");
            return false;
        }
        return true;
    }

    /**
     * Gets the current registration ID for application on GCM service.
     * <p>
     * If result is empty, the registration ID is not found or is not valid
     * anymore.
     */
    public String getRegistrationId() {
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            Log2.debug(tag, "Registration not found.");
            return "";
        }
        // A stored ID only counts for the app version it was saved with.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        if (registeredVersion != getAppVersion()) {
            Log2.debug(tag, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private int getAppVersion() {
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Registers the application with GCM servers asynchronously.
     * <p>
     * Stores the registration ID and the app versionCode in the application's
     * shared preferences.
     */
    private void startRegistration() {
        new GcmRegisterTask(this).execute();
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param regid registration ID
     */
    final void storeRegistrationId(final String regid) {
        final int appVersion = getAppVersion();
        Log2.debug(tag, "Saving regId on app version " + appVersion);
        prefs.edit()
                .putString("registration_id", regid)
                .putInt("appVersion", appVersion).apply();
    }

    public String getToken() {
        return token;
    }

    @Override
    public void navigateTo(final String event) {
        token = event;
    }
}
