package com.elvotra.android1;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elvotra.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
}
