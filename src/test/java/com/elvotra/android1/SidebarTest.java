/*
 * Checks the sidebar lists built from MenuItem adapters: counters per row, the throttled re-fetch
 * of those counters, switching company from the settings list, and log off. rows renders each
 * adapter row as one line, tap clicks the row whose MenuItem title matches, and counterFetches
 * counts counters requests in the server log. aMinutePasses sets AppController's private
 * lastRefresh to 61 seconds ago by reflection. The next return to the app then falls outside the
 * one-minute window.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.views.initial.InitialActivity;
import com.elvotra.android1.views.main.MainActivity;
import com.elvotra.android1.views.main.menu.MenuItem;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Date;

/** The sidebar: company rows with their counters, the company switch, and "Log off". */
public class SidebarTest extends AppTest {

    @Test
    public void rowsShowTheCountersAndFollowTheChosenCompany() throws Exception {
        login("ann@example.org", "secret");
        String acme = rows(R.id.menuCompanyListView);
        // The text follows rows(): titles with a visible count get it in brackets, section headers
        // and rows with a hidden count are plain.
        assertTrue(acme, acme.startsWith("Tasks (4)\nTeams\nAcme Ltd\nDesign [1]\nDevelopers [2]\n"
                + "Direct messages\nBob Stone [1]\nCarol Diaz\n"));
        assertEquals(1, counterFetches());

        // back in the app within the minute: no new fetch; a minute later: fetched again
        AppHost.leaveAndReturn();
        assertEquals(1, counterFetches());
        // Backdating the last refresh replaces waiting a real minute.
        aMinutePasses();
        AppHost.leaveAndReturn();
        assertEquals(2, counterFetches());

        // bob writes to ann; the counts come with the events of ann's next reply
        asUser("bob@example.org", "/app/action/post/add", "userKey=u-acme-bob&token=t1&command=" + URLEncoder.encode("@ann #private Are you coming?", "UTF-8"));
        tap(R.id.menuCompanyListView, "Design");
        // The direct-message count rises from 1 to 2 once the tap's reply brings the new counts.
        assertTrue(rows(R.id.menuCompanyListView), rows(R.id.menuCompanyListView).contains("Bob Stone [2]\n"));

        click(R.id.menuSettingsButton);
        // Settings shows the account's companies, and tapping globex rebuilds the rows for that
        // company.
        tap(R.id.menuListView, "globex");
        String globex = rows(R.id.menuCompanyListView);
        assertTrue(globex, globex.contains("Teams\nGlobex Corp\nSales\nDirect messages\nDave Park\n"));
        assertFalse(globex, globex.contains("Developers"));
    }

    @Test
    public void logOffUnregistersAndAsksForTheLoginAgain() {
        login("ann@example.org", "secret");
        // The server keeps registered as the string "true" or "false".
        assertEquals("true", server.devices().get(0).get("registered"));

        tap(R.id.menuListView, "Log off");
        assertTrue(AppHost.top() instanceof InitialActivity);
        // The login form is shown again, its password field rendered as "<password>".
        assertTrue(AppHost.screen(AppHost.top()).contains("<password>"));
        assertEquals("false", server.devices().get(0).get("registered"));
        assertTrue(server.requests().contains("POST /app/user/logout"));

        AppHost.launch();
        // After log off, a new launch stays on the login form instead of opening the feed.
        assertFalse(AppHost.top() instanceof MainActivity);
        assertTrue(AppHost.screen(AppHost.top()).contains("<password>"));
    }

    /** Each row as the user sees it when scrolling: "title [count]" or a section header. */
    private static String rows(int listId) {
        ListView list = view(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.mainMenuListItemTextView);
            TextView count = row.findViewById(R.id.mainMenuListItemCountButton);
            // Section header rows have no title view, so their text is read from the section text
            // view.
            if (title == null) {
                out.append(((TextView) row.findViewById(R.id.mainMenuSectionTextView)).getText()).append('\n');
            } else {
                // The count is appended only when its view is visible; e.g. a row with a hidden
                // count renders just its title.
                out.append(title.getText()).append(count.getVisibility() == View.VISIBLE ? " [" + count.getText() + "]" : "").append('\n');
            }
        }
        return out.toString();
    }

    private static void tap(int listId, String title) {
        ListView list = view(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppHost.pump();
                return;
            }
        }
        // Fails the test naming the title when no row has it.
        fail("no row " + title);
    }

    private int counterFetches() {
        // endsWith matches the path whatever method prefix the request line has.
        return (int) server.requests().stream().filter(r -> r.endsWith("/app/action/post/counters")).count();
    }

    /** The counters were last fetched more than a minute ago (the app keeps this time in memory). */
    private static void aMinutePasses() throws Exception {
        // Reflection on the private field; renaming it makes getDeclaredField throw
        // NoSuchFieldException.
        Field last = AppController.class.getDeclaredField("lastRefresh");
        last.setAccessible(true);
        last.set(AppController.getInstance(), new Date(System.currentTimeMillis() - 61_000));
    }
}
