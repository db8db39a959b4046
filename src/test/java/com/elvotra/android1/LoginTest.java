/*
 * Drives the login flow end to end against the test server from the base class. It covers the
 * form, its input checks, the version gate, the federated sign-in button, and starting again with
 * a kept session or kept credentials. Each test acts through AppHost (launch, restart, top
 * activity, screen text). It then checks what is on screen and the request lines the server
 * recorded, such as "POST /app/user/login". startAgain slices that list where it stood before a
 * restart, so a test sees only the requests that one restart caused.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;

import android.view.View;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.views.initial.InitialActivity;
import com.elvotra.android1.views.main.MainActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class LoginTest extends AppTest {
    /**
     * Request lines are compared as "METHOD path" strings, as server.requests() lists them; these
     * two tell a fresh login apart from a restored session.
     */
    private static final String LOGIN = "POST /app/user/login";
    private static final String USER_GET = "POST /app/action/user/get";

    @Test
    public void logsInWithTheFormToTheSidebarAndFeed() {
        login("ann@example.org", "secret");
        String screen = AppHost.screen(AppHost.top());
        assertTrue(AppHost.top() instanceof MainActivity);
        assertTrue(screen, screen.contains("Renew the domain name"));
        assertTrue(screen, screen.contains("Developers") && screen.contains("globex") && screen.contains("Log off"));
        // containsAll ignores order and repeats, so this proves only that each of the four calls
        // was made at least once.
        assertTrue(server.requests().toString(), server.requests().containsAll(List.of("POST /app/action/elvotra/checkVersion",
                LOGIN, "GET /app/action/post/getList", "POST /app/action/post/counters")));
    }

    @Test
    public void theFormRefusesEmptyFieldsAndShowsTheServersError() {
        login("", "");
        assertEquals("Please enter login", toast());
        type(R.id.initialLoginEditText, "ann@example.org");
        click(R.id.initialActionButton);
        assertEquals("Please enter password", toast());
        // Both empty-field cases are refused by the app before any network call, so the login
        // request must not be in the log yet.
        assertFalse(server.requests().contains(LOGIN));

        type(R.id.initialPasswordEditText, "wrong");
        click(R.id.initialActionButton);
        assertEquals("Wrong e-mail or password.", toast());
        assertTrue(AppHost.top() instanceof InitialActivity);
    }

    @Test
    public void anOldVersionIsToldToUpdateAndTheStoreOpens() {
        // A minimum version above the app's fails the version check, so the app shows the update
        // toast and sends an intent out of the app, recorded in AppHost.outside, instead of
        // logging in.
        server.setMinVersion("99");
        login("ann@example.org", "secret");
        assertEquals("App version compatibility check failed - please update Taskboard at the Google Play Store.", toast());
        assertEquals("market://details?id=com.elvotra.android1", AppHost.outside.get(0).getDataString());
        assertTrue(AppHost.top() instanceof InitialActivity);
        assertFalse(server.requests().contains(LOGIN));
    }

    @Test
    public void theGoogleButtonFollowsTheFeatureCheck() throws Exception {
        AppHost.launch();
        assertEquals(View.VISIBLE, view(R.id.initialBottomGoogleSignIn).getVisibility());
        server.setFederatedIdentity(false);
        // The flag is changed on the server and then the app is restarted; the restarted app hides
        // the button with INVISIBLE, not GONE.
        AppHost.restart();
        assertEquals(View.INVISIBLE, view(R.id.initialBottomGoogleSignIn).getVisibility());
    }

    @Test
    public void startedAgainItLogsInWithoutTheForm() throws Exception {
        login("ann@example.org", "secret");
        List<String> stored = startAgain();
        assertTrue(AppHost.screen(AppHost.top()), AppHost.screen(AppHost.top()).contains("Renew the domain name"));
        // A kept session is restored with the user fetch alone; no login request is sent.
        assertTrue(stored.toString(), stored.contains(USER_GET) && !stored.contains(LOGIN));

        // The session is gone, the credentials and auto-login stay: it logs in with them by itself.
        AppController.getInstance().getLoginManager().setLoading(false);
        List<String> auto = startAgain();
        assertTrue(AppHost.screen(AppHost.top()), AppHost.screen(AppHost.top()).contains("Renew the domain name"));
        // The reverse of the first restart: a login request is sent and the user fetch is not.
        assertTrue(auto.toString(), auto.contains(LOGIN) && !auto.contains(USER_GET));
    }

    @Test
    public void aSessionTheServerDroppedIsRenewedOnceAndTheCallRetried() throws Exception {
        login("ann@example.org", "secret");
        server.expireSessions();
        List<String> sent = startAgain();
        assertTrue(AppHost.screen(AppHost.top()), AppHost.screen(AppHost.top()).contains("Renew the domain name"));
        int first = sent.indexOf(USER_GET);
        // The first user fetch meets a dropped session, one login follows, and the same fetch is
        // repeated; e.g. if USER_GET first sits at index 12, entries 12 to 14 must be get, login,
        // get.
        assertEquals(sent.toString(), List.of(USER_GET, LOGIN, USER_GET), sent.subList(first, first + 3));
        // Exactly one login over the whole slice shows the session is renewed once and not retried
        // in a loop.
        assertEquals(1, Collections.frequency(sent, LOGIN));
    }

    /** Starts the app again and returns the requests it sent meanwhile; the feed is on top. */
    private List<String> startAgain() throws Exception {
        // The log size before the restart is where the slice starts; e.g. a size of 9 before and
        // 13 after returns the last four requests.
        int before = server.requests().size();
        AppHost.restart();
        assertTrue(AppHost.top() instanceof MainActivity);
        return server.requests().subList(before, server.requests().size());
    }
}
