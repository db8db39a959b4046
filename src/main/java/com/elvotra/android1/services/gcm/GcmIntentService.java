/*
 * Handles push intents handed over by GcmBroadcastReceiver and turns them into status-bar
 * notifications. A payload with an "aps" JSON string yields the alert text, badge count and
 * optional parentKey, and only regular GCM messages that carry a parentKey reach notifyMessage.
 * When the app is online with a user name and post helper, the post is fetched through
 * ElvotraRestApiIntentService, and PostFetchCallback then calls showNotification with a
 * PostActivity intent. Otherwise the notification opens the app's launch activity. Payloads
 * without "aps" are logged and reported, and the finally block releases the wake lock.
 */
package com.elvotra.android1.services.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.receivers.GcmBroadcastReceiver;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.views.post.PostActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            // An empty Bundle skips all handling, but the finally block still releases the wake
            // lock.
            if (!extras.isEmpty()) {

                if (extras.containsKey("aps")) {
                    try {
                        // aps holds JSON text; a missing alert gives null, and a missing or
                        // non-numeric badge gives -1, which showNotification treats as no count.
                        JSONObject aps = new JSONObject(extras.getString("aps"));
                        String message = aps.optString("alert", null);
                        int badge = aps.optInt("badge", -1);
                        String postKey = null;

                        // Without parentKey, postKey stays null and no notification is shown, even
                        // for a regular message.
                        if (extras.containsKey("parentKey"))
                            postKey = extras.getString("parentKey");

                        if ("gcm".equals(GoogleCloudMessaging.getInstance(this).getMessageType(intent))) {
                        /*
                         * Filter messages based on message type; any message type other
                         * than a regular GCM message is ignored.
                         */

                            if (postKey != null) notifyMessage(postKey, message, badge);
                        }
                    } catch (JSONException e) {
                        // Malformed aps JSON is logged and dropped; the return still passes
                        // through finally.
                        Log2.error("GcmIntentService", e.getMessage());
                        return;
                    }
                } else {

                    String message = "";
                    // Builds one line per extra; for example, key "from" with the String value "x"
                    // gives "from x (java.lang.String)".
                    Iterator<String> keys = extras.keySet().iterator();
                    while (keys.hasNext()) {
                        String k = keys.next();
                        Object o = extras.get(k);
                        String m = String.format("%s %s (%s)", k, o.toString(), o.getClass().getName());
                        if (message.isEmpty())
                            message = m + "\n";
                        else
                            message += m + "\n";
                    }

                    Log2.error("GcmIntentService", message);

                    ElvotraRestApiIntentService.reportError("Payload missing aps key: " + message, null, null);
                }
            }
        } finally {
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    private void notifyMessage(String postKey, String message, int badge) {

        // Without an alert, the text shown is the GCM manager's token; with one, navigateTo
        // receives the alert before any notification is built.
        if (message == null) {
            message = getApp().getGcmManager().getToken();
        } else {
            getApp().getGcmManager().navigateTo(message);
        }

        // Fetching needs a connection and a user name, which fetchPostAndNotify passes as the user
        // key; otherwise the notification is shown at once and opens the launch activity.
        if (getApp().isOnline() && getApp().getName() != null && getApp().getPostHelper() != null) {
            Log2.debug("GcmIntentService", "Send notification (logged in)");
            fetchPostAndNotify(postKey, message, badge);
        } else {
            Log2.debug("GcmIntentService", "Send notification");
            showNotification(createLaunchPendingIntent(postKey), message, badge);
        }
    }

    private void fetchPostAndNotify(String postKey, String message, int badge) {

        // The DAOs are captured now and handed to the callback, which imports the fetched post
        // before notifying.
        String userKey = getApp().getName();
        PostSync store = getApp().getDbSession().getPostDao();
        UserHelper parser = getApp().getDbSession().getUserDao();

        ElvotraRestApiIntentService.getPost(postKey, userKey, new PostFetchCallback(this, postKey, store, parser, message, badge));

    }

    /**
     * Package-private so PostFetchCallback can call it; a null intent leaves the notification
     * without a tap action.
     */
    void showNotification(PendingIntent intent, String message, int badge) {
        String title = "Elvotra";

        // For example a badge of 1 gives "1 new message" and 3 gives "3 new messages"; 0 or -1
        // keeps "Elvotra".
        if (badge > 0) title = badge + " new message" + (badge == 1 ? "" : "s");

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_stat_notify)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setAutoCancel(true);

        if (intent != null) mBuilder.setContentIntent(intent);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Every notification uses id 1, so a new one replaces any still shown.
        mNotificationManager.notify(1, mBuilder.build());
    }

    private PendingIntent createLaunchPendingIntent(String postKey) {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.elvotra.android1");
        // The post key goes under the Intent.ACTION_VIEW extra name, the same one createPostIntent
        // uses, so both intents carry it under one key.
        intent.putExtra(Intent.ACTION_VIEW, postKey);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return toPendingIntent(intent);
    }

    /**
     * Package-private for PostFetchCallback, which passes the service itself as the context.
     */
    final PendingIntent createPostPendingIntent(Context context, String postKey) {
        return toPendingIntent(createPostIntent(context, postKey));
    }

    public static Intent createPostIntent(Context context, String postKey) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(Intent.ACTION_VIEW, postKey);
        // The boolean extra named "GcmIntentService" marks the intent as built by this service.
        intent.putExtra("GcmIntentService", true);
        return intent;
    }

    private PendingIntent toPendingIntent(Intent intent) {
        return PendingIntent.getActivity(this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * All app-level dependencies here go through the AppController singleton.
     */
    private AppController getApp() {
        return AppController.getInstance();
    }



}
