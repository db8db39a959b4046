package com.elvotra.android1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvotra.stub.server.StubServer;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Base of the job tests: the server stand-in with the example data, and the app started by its host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().loadFile("stubs/com/elvotra/stub/server/stub-data.json").start();
        System.setProperty("elvotra.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        AppHost.end();
    }

    protected static <T extends View> T view(int id) {
        return AppHost.top().findViewById(id);
    }

    protected static void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected static void click(int id) {
        view(id).performClick();
        AppHost.pump();
    }

    /** The row at that position of a list, scrolled into view as the user would scroll to it. */
    protected static View row(ListView list, int position) {
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the app and logs in with the form, as a user would. */
    protected static Activity login(String email, String password) {
        AppHost.launch();
        click(R.id.initial_toggle_login_button);
        type(R.id.initialLoginEditText, email);
        type(R.id.initialPasswordEditText, password);
        click(R.id.initialActionButton);
        return AppHost.top();
    }

    /** The shown view (in the foreground activity, or under it) whose text is exactly this text. */
    protected static TextView viewWithText(View under, String text) {
        if (!under.isShown()) {
            return null;
        }
        if (under instanceof TextView && ((TextView) under).getText().toString().equals(text)) {
            return (TextView) under;
        }
        for (int i = 0; under instanceof ViewGroup && i < ((ViewGroup) under).getChildCount(); i++) {
            TextView found = viewWithText(((ViewGroup) under).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown button or text that reads exactly this text. */
    protected static void tapText(String text) {
        TextView found = viewWithText(AppHost.top().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in\n" + AppHost.screen(AppHost.top()));
        }
        found.performClick();
        AppHost.pump();
    }

    /** Scrolls the feed to the row that shows this text (a whole line) and returns the row. */
    protected static View feedRow(String text) {
        ListView list = ((PullToRefreshListView) view(R.id.feedListView)).getRefreshableView();
        for (int first = 0; first < list.getCount(); first++) {
            list.setSelection(first);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (viewWithText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no feed row shows \"" + text + "\"");
    }

    /** Taps the feed row that shows this text. */
    protected static void openFeedRow(String text) {
        View row = feedRow(text);
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.pump();
    }

    /** The post as the server stores it (snapshot), found by the start of its content. */
    protected JSONObject storedPost(String content) throws Exception {
        JSONArray posts = new JSONObject(server.snapshot()).getJSONArray("posts");
        for (int i = 0; i < posts.length(); i++) {
            if (posts.getJSONObject(i).getString("content").startsWith(content)) {
                return posts.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Another user acts from elsewhere (the web app): logs in on the server with the password
     * "secret", sends one request (a form, or raw bytes with "Header: value" lines) and returns
     * the server's answer.
     */
    protected String asUser(String login, String path, Object body, String... headers) throws Exception {
        String form = "login=" + URLEncoder.encode(login, "UTF-8") + "&password=secret";
        String cookie = webRequest("/app/user/login", form.getBytes(StandardCharsets.UTF_8), null).getHeaderField("Set-Cookie");
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        try (Scanner in = new Scanner(webRequest(path, bytes, cookie, headers).getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private HttpURLConnection webRequest(String path, byte[] body, String cookie, String... headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Cookie", cookie);
        for (String header : headers) {
            connection.setRequestProperty(header.substring(0, header.indexOf(':')), header.substring(header.indexOf(':') + 1).trim());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return connection;
    }
}
