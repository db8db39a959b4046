/*
 * Covers the other ways in from the initial screen: Google sign-in, the forgotten-password form
 * and the sign-up button. The elvotra.googleAccount system property picks the account the Google
 * flow signs in with. The @After method clears that property after each test. Results are checked
 * through toasts, the top activity, and the server's request log and snapshot.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;

import com.elvotra.android1.views.initial.InitialActivity;
import com.elvotra.android1.views.main.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

/** Google sign-in, the forgotten password and the sign-up button of the initial screen. */
public class SignInOptionsTest extends AppTest {
    private static final String FEDERATED = "POST /app/user/loginFederated";

    @After
    public void forgetGoogleAccount() {
        // As an @After method this runs even when the test fails.
        System.clearProperty("elvotra.googleAccount");
    }

    @Test
    public void signsInWithGoogleToTheFeed() {
        System.setProperty("elvotra.googleAccount", "ann@example.org");
        AppHost.launch();
        click(R.id.initialBottomGoogleSignInButton);
        assertTrue(AppHost.top() instanceof MainActivity);
        assertTrue(AppHost.screen(AppHost.top()), AppHost.screen(AppHost.top()).contains("Renew the domain name"));
        // Google sign-in goes through the loginFederated request.
        assertTrue(server.requests().contains(FEDERATED));
    }

    @Test
    public void aGoogleUserWhoseSessionWasDroppedIsSignedInAgainByItself() throws Exception {
        System.setProperty("elvotra.googleAccount", "ann@example.org");
        AppHost.launch();
        click(R.id.initialBottomGoogleSignInButton);
        server.expireSessions();
        AppHost.restart();
        assertTrue(AppHost.top() instanceof MainActivity);
        assertTrue(AppHost.screen(AppHost.top()), AppHost.screen(AppHost.top()).contains("Renew the domain name"));
        // Two federated calls: the first sign-in, and one more after the restart finds the session
        // dropped, made without showing the form.
        assertEquals(2, Collections.frequency(server.requests(), FEDERATED));
    }

    @Test
    public void aGoogleAccountTheServerDoesNotKnowIsAskedToSignUp() {
        System.setProperty("elvotra.googleAccount", "eve@example.org");
        AppHost.launch();
        click(R.id.initialBottomGoogleSignInButton);
        // An account the server does not know gets the sign-up toast and stays on the initial
        // screen.
        assertEquals("Please sign up on the web app at www.plannr.example\n\n"
                + "A future update will allow you to sign up within the app :)", toast());
        assertTrue(AppHost.top() instanceof InitialActivity);
    }

    @Test
    public void forgottenPasswordSendsTheResetLink() {
        AppHost.launch();
        // The toggle turns the form into the forgotten-password form, reusing the login field for
        // the email.
        click(R.id.initialToggleForgotPasswordButton);
        type(R.id.initialLoginEditText, "bob@example.org");
        click(R.id.initialActionButton);
        assertEquals("A password reset link has been sent to your email.", toast());
        // The snapshot's passwordResets list records the email the link went to.
        assertTrue(server.snapshot().contains("\"passwordResets\":[{\"email\":\"bob@example.org\""));
    }

    @Test
    public void forgottenPasswordRefusesAnEmptyFieldAndShowsTheServersError() {
        AppHost.launch();
        click(R.id.initialToggleForgotPasswordButton);
        click(R.id.initialActionButton);
        assertEquals("Please enter email", toast());
        // An empty email is refused before any request is sent.
        assertFalse(server.requests().contains("POST /app/user/forgotPassword"));
        type(R.id.initialLoginEditText, "eve@example.org");
        click(R.id.initialActionButton);
        assertEquals("No account is registered with this e-mail address.", toast());
        // After the server's error the action button is enabled again, so the user can retry.
        assertTrue(view(R.id.initialActionButton).isEnabled());
    }

    @Test
    public void signUpShowsItsToast() {
        AppHost.launch();
        click(R.id.initial_toggle_register_button);
        assertEquals("Please sign up on the web app at www.tasks.example\n\n"
                + "A future update will allow you to sign up within the app :)", toast());
        assertTrue(AppHost.top() instanceof InitialActivity);
    }
}
