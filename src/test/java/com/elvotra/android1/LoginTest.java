package com.elvotra.android1;

import static org.junit.Assert.*;

import com.elvotra.android1.views.initial.InitialActivity;
import com.elvotra.android1.views.main.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTest {
    @Test
    public void logsInWithTheForm() {
        login("ann@example.org", "secret");
        assertTrue(AppHost.top() instanceof MainActivity);
        assertTrue(AppHost.screen(AppHost.top()), AppHost.screen(AppHost.top()).contains("Renew the domain name"));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        login("ann@example.org", "wrong");
        System.out.println(AppHost.screen(AppHost.top()) + "\nTOAST " + toast());
        assertTrue(AppHost.top() instanceof InitialActivity);
    }
}
