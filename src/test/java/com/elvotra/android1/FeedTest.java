/*
 * Seeds the server with a small company where a test needs one, logs in, and drives the feed's
 * sidebar, header buttons, pull gestures and search bar. It then reads what the feed lists through
 * its adapters and counts getList requests in the server's log. posts() reads the wrapped adapter
 * without its last item, while rows() renders every adapter view, headers included. pull scrolls
 * the list to its first or a late row before dragging, so the gesture starts at the matching end
 * of the list.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvotra.android1.greendao.generated.Post;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The feed: sidebar rows, header options, paging and refresh, quick search. */
public class FeedTest extends AppTest {
    /** Pat's company: two todos, 25 posts of team "qa" read by pat, and an unread private post. */
    private void seedCompany() {
        StringBuilder posts = new StringBuilder("{\"by\": \"quinn\", \"command\": \"@pat #high #todo Write the test plan\"},"
                + "{\"by\": \"pat\", \"command\": \"@quinn #todo Review the plan\"},");
        // The posts are numbered 1 to 25 in posting order. The feed lists the newest first, so
        // Check 25 leads, and Check 1 is last once all are paged in.
        for (int i = 1; i <= 25; i++) {
            posts.append("{\"by\": \"quinn\", \"command\": \"+qa Check ").append(i).append("\", \"readBy\": [\"pat\"]},");
        }
        server.load("{\"accounts\": [{\"login\": \"pat@example.org\", \"password\": \"secret\"}],"
                + "\"companies\": [{\"codeName\": \"initech\", \"fullName\": \"Initech\", \"users\": ["
                + "{\"username\": \"pat\", \"firstName\": \"Pat\", \"lastName\": \"Ray\", \"login\": \"pat@example.org\"},"
                + "{\"username\": \"quinn\", \"firstName\": \"Quinn\", \"lastName\": \"Fox\"}],"
                + "\"teams\": [{\"codeName\": \"qa\", \"fullName\": \"Quality\", \"members\": [\"pat\", \"quinn\"]}],"
                + "\"posts\": [" + posts + "{\"by\": \"quinn\", \"command\": \"@pat #private Coffee?\"}]}]}");
    }

    private static ListView feedList() {
        return ((PullToRefreshListView) view(R.id.feedListView)).getRefreshableView();
    }

    /** The feed's rows as the user sees them scrolling through the list, one per line. */
    static String rows() {
        ListView list = feedList();
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        // getView with a null convertView inflates each row afresh, so rows outside the visible
        // area are rendered too.
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(texts(adapter.getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    /** The contents of the posts the feed lists, in order. */
    static List<String> posts() {
        List<String> contents = new ArrayList<>();
        ListAdapter adapter = ((HeaderViewListAdapter) feedList().getAdapter()).getWrappedAdapter();
        // The last wrapped item is left out. The value collected is getAddress, which in these
        // tests matches the text after the command's tokens.
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            contents.add(((Post) adapter.getItem(i)).getAddress());
        }
        return contents;
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Only visible TextViews count, each followed by a space, so a row reads as its texts
        // joined in tree order.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    static void sidebar(String row) {
        shadowOf((ListView) view(R.id.menuCompanyListView)).clickFirstItemContainingText(row);
        AppHost.pump();
    }

    /** Taps the shown button with that label. */
    private static void tap(String label) {
        ArrayList<View> found = new ArrayList<>();
        AppHost.top().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View button : found) {
            // findViewsWithText matches case-insensitive substrings. The exact-text, shown-Button
            // check keeps a label such as All from also hitting views that merely contain it.
            if (button instanceof android.widget.Button && button.isShown() && ((TextView) button).getText().toString().equals(label)) {
                button.performClick();
                AppHost.pump();
                return;
            }
        }
        fail("no button " + label);
    }

    private static String title() {
        return ((TextView) view(R.id.feedTeamButton)).getText().toString();
    }

    private int getLists() {
        // Counts the getList requests in the server's log, so a test can compare the count before
        // and after a refresh.
        return Collections.frequency(server.requests(), "GET /app/action/post/getList");
    }

    /** Drags the feed by dy pixels at its start (dy > 0) or, scrolled to its last row, at its end (dy < 0), and lets go. */
    private static void pull(int dy) {
        PullToRefreshListView feed = view(R.id.feedListView);
        // For a pull up the list is first scrolled to count - 2, near its end, where the drag
        // pages in more. A pull down scrolls to row 0.
        row(feed.getRefreshableView(), dy < 0 ? feed.getRefreshableView().getCount() - 2 : 0);
        long t = SystemClock.uptimeMillis();
        float x = feed.getWidth() / 2f, y = feed.getHeight() / 2f;
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth of dy each, 10 ms apart, starting from the middle of the view.
            // For example, dy = 300 moves 30 px at a time, and the up event at 120 ms lands at the
            // full distance.
            feed.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.pump();
    }

    @Test
    public void teamRowShowsItsPostsPagesOnPullUpAndReloadsOnPullDown() {
        seedCompany();
        login("pat@example.org", "secret");
        sidebar("Quality");
        assertEquals("Quality", title());
        List<String> posts = posts();
        // The first page runs from Check 25 down to Check 6, which is 20 posts, with Check 5 not
        // yet loaded.
        assertEquals("Check 25", posts.get(0));
        assertTrue(posts.contains("Check 6"));
        assertFalse(posts.contains("Check 5"));

        // A drag of -300 at the list's end pages in the rest, so all 25 posts are listed with
        // Check 1 last.
        pull(-300);
        posts = posts();
        assertEquals(25, posts.size());
        assertEquals("Check 1", posts.get(24));

        int before = getLists();
        // A pull down costs exactly one more getList request and still lists all 25 posts.
        pull(300);
        assertEquals(before + 1, getLists());
        assertEquals(25, posts().size());
    }

    @Test
    public void headerOptionsCountButtonAndTasksRowRefilter() {
        seedCompany();
        login("pat@example.org", "secret");
        sidebar("Quality");
        tap("Unread");
        // Every team post is already read, so Unread shows an empty list together with the
        // empty-state text.
        assertTrue(AppHost.screen(AppHost.top()).contains("Woohoo!!"));
        assertEquals(List.of(), posts());
        tap("All");
        assertFalse(AppHost.screen(AppHost.top()).contains("Woohoo!!"));
        assertEquals("Check 25", posts().get(0));

        ListView menu = view(R.id.menuCompanyListView);
        // The count button on the person's row, not the row itself, is clicked. The title must
        // change to that person, and only the private post is expected.
        shadowOf(menu).findItemContainingText("Quinn Fox").findViewById(R.id.mainMenuListItemCountButton).performClick();
        AppHost.pump();
        assertEquals("Quinn Fox", title());
        assertEquals(List.of("Coffee?"), posts());

        sidebar("Tasks");
        assertEquals(List.of("Write the test plan"), posts());
        tap("Mine");
        assertEquals(List.of("Review the plan", "Write the test plan"), posts());
        tap("Important");
        assertEquals(List.of("Write the test plan", "Review the plan"), posts());
    }

    @Test
    public void quickSearchFiltersByTextAndItsToggleRestoresTheRow() {
        login("ann@example.org", "secret");
        sidebar("Developers");
        click(R.id.feedSearchToggleButton);
        type(R.id.feedSearchBarEditText, "release");
        ((TextView) view(R.id.feedSearchBarEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.pump();
        // The search matches two posts. Their rows also show the teams and tag that the posts
        // carry.
        assertEquals(List.of("Release 2.0 ships on Friday", "Who reviews the release notes?"), posts());
        assertTrue(rows(), rows().contains("+dev +design #backend"));

        // Turning the search off restores the Developers title and all three of its posts.
        click(R.id.feedSearchToggleButton);
        assertEquals("Developers", title());
        assertEquals(List.of("Release 2.0 ships on Friday", "Who reviews the release notes?",
                "Fix the crash on the login screen"), posts());
    }

    @Test
    public void aFailedRefreshDoesNotBlockTheNextOne() {
        login("ann@example.org", "secret");
        sidebar("Developers");
        // The base URL points at port 1 on localhost, so the refresh cannot connect. The pull must
        // still end with the view no longer refreshing.
        System.setProperty("elvotra.baseUrl", "http://127.0.0.1:1");
        pull(300);
        assertFalse(((PullToRefreshListView) view(R.id.feedListView)).isRefreshing());

        System.setProperty("elvotra.baseUrl", server.baseUrl());
        int before = getLists();
        pull(300);
        assertEquals(before + 1, getLists());
        // With the real base URL back, one pull gives exactly one new getList request and the
        // three Developers posts.
        assertEquals(3, posts().size());
    }
}
