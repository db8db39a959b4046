package com.elvotra.android1;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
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
}
