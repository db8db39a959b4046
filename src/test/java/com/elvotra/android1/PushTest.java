/*
 * Simulates push delivery by broadcasting the receive intent to the app and reads the resulting
 * notification from the shadowed NotificationManager. Each test checks what the server recorded
 * (device records, error reports, posted data) and where the notification's PendingIntent leads.
 * Post keys come from the server's JSON snapshot, matched by text in a post's command. The
 * elvotra.gcmError system property makes registration fail. It is cleared in finally so that later
 * tests are not affected.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.views.main.MainActivity;
import com.elvotra.android1.views.post.PostActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Push registration after login, push notifications (signed in and not) and error reports. */
public class PushTest extends AppTest {
    @Test
    public void loginRegistersTheDeviceForEachUserOfTheAccount() {
        login("ann@example.org", "secret");
        List<Map<String, String>> devices = server.devices();
        // The account has two company users, so one login makes two device records, both with the
        // same token and type Android.
        assertEquals(2, devices.size());
        String token = AppController.getInstance().getGcmManager().getRegistrationId();
        for (Map<String, String> device : devices) {
            assertEquals(token, device.get("token"));
            assertEquals("Android", device.get("type"));
        }
        assertEquals("u-acme-ann", devices.get(0).get("userKey"));
        assertEquals("u-globex-ann", devices.get(1).get("userKey"));
    }

    @Test
    public void notificationOpensItsPost() throws Exception {
        login("ann@example.org", "secret");
        push(postKey("Fix the crash on the login screen"));
        // Handling the push made the app fetch the post from the server.
        assertTrue(server.requests().contains("POST /app/action/post/getPost"));
        Notification notification = notification();
        // badge 1 in the aps payload gives the "1 new message" title; the alert text becomes the
        // content text.
        assertEquals("1 new message", shadowOf(notification).getContentTitle());
        assertEquals("Bob: Fix the crash", shadowOf(notification).getContentText());
        notification.contentIntent.send();
        AppHost.pump();
        assertTrue(AppHost.top() instanceof PostActivity);
        assertTrue(AppHost.screen(AppHost.top()).contains("Thanks! The log is attached."));
        AppHost.rotate();
        // After rotation the post screen is rebuilt but its back stack must still hold one entry,
        // not a duplicate.
        assertEquals(1, AppHost.top().getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void replyOnAPostOpenedByAPushReachesTheServer() throws Exception {
        login("ann@example.org", "secret");
        // each reply is a draft of its own, also the second one on the same post
        for (String reply : new String[]{"On it", "Fixed now"}) {
            push(postKey("Fix the crash on the login screen"));
            notification().contentIntent.send();
            AppHost.pump();
            ListView list = view(R.id.postListView);
            // The last list row holds the add-comment button; a view for it is built from the
            // adapter and its button is clicked.
            list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.postAddCommentCellButton).performClick();
            AppHost.pump();
            type(R.id.commandBox, reply);
            click(R.id.commandPostButton);
            // The snapshot is the server's stored data as JSON text; finding the command string
            // proves this reply reached the server.
            assertTrue(server.snapshot().contains("\"command\":\"" + reply + "\""));
        }
    }

    @Test
    public void signedOutPushOpensTheLauncherAndThePostAfterLogin() throws Exception {
        // Launched but not logged in, so the push arrives while signed out.
        AppHost.launch();
        push(postKey("Fix the crash on the login screen"));
        notification().contentIntent.send();
        AppHost.pump();
        // The login form has to be opened with its toggle before the fields can be filled.
        click(R.id.initial_toggle_login_button);
        type(R.id.initialLoginEditText, "ann@example.org");
        type(R.id.initialPasswordEditText, "secret");
        click(R.id.initialActionButton);
        // After login the app opens the pushed post directly, and its back button then leads to
        // the feed.
        assertTrue(AppHost.top() instanceof PostActivity);
        assertTrue(AppHost.screen(AppHost.top()).contains("Fix the crash on the login screen"));
        click(R.id.postBackButton);
        assertTrue(AppHost.top() instanceof MainActivity);
    }

    @Test
    public void badPayloadAndFailedRegistrationAreReported() {
        System.setProperty("elvotra.gcmError", "SERVICE_NOT_AVAILABLE");
        try {
            login("ann@example.org", "secret");
        } finally {
            System.clearProperty("elvotra.gcmError");
        }
        assertTrue(server.devices().isEmpty());
        // A push carrying alert but no aps extra, a payload the app cannot read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("alert", "hi"));
        AppHost.pump();
        List<Map<String, String>> reports = server.errorReports();
        // Two reports in order: the registration error with a stack naming GcmRegisterTask, then
        // the payload error; no notification is posted for either.
        assertEquals(2, reports.size());
        assertEquals("SERVICE_NOT_AVAILABLE", reports.get(0).get("message"));
        assertTrue(reports.get(0).get("stack").contains("GcmRegisterTask"));
        assertTrue(reports.get(1).get("message").startsWith("Payload missing aps key: alert hi"));
        assertNull(notification());
    }

    /** A push for a post, as GCM delivers it: a broadcast that the app's manifest receiver answers. */
    private static void push(String postKey) {
        // aps holds JSON with alert and badge, and parentKey names the post the notification
        // should open.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("aps", "{\"alert\":\"Bob: Fix the crash\",\"badge\":1}").putExtra("parentKey", postKey));
        AppHost.pump();
    }

    private static Notification notification() {
        Context app = RuntimeEnvironment.getApplication();
        // Looks up notification id 1, the id these tests expect the app to post under; the result
        // is null if none was posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private String postKey(String text) throws Exception {
        // Returns the key of the first post whose command contains the text, or fails the test
        // with an AssertionError naming that text.
        JSONArray posts = new JSONObject(server.snapshot()).getJSONArray("posts");
        for (int i = 0; i < posts.length(); i++) {
            if (posts.getJSONObject(i).getString("command").contains(text)) return posts.getJSONObject(i).getString("key");
        }
        throw new AssertionError(text);
    }
}
