/*
 * Drives the search screen opened from the feed: a keyword field, option rows that open picker
 * dialogs, per-row clear and toggle buttons, and running the search by button or by the keyboard's
 * search action. Option rows are read as text with FeedTest.texts, and the resulting feed with
 * FeedTest.posts and FeedTest.rows. The first test loads its own small dataset into the server
 * before logging in. The second uses the dataset the server already holds.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Search with options, from the feed's search button. */
public class SearchTest extends AppTest {
    private static void openSearch() {
        // Both taps are needed to reach the options list.
        click(R.id.feedSearchToggleButton);
        click(R.id.feedNavBarRightButton);
    }

    private static String option(int position) {
        return FeedTest.texts(row(view(R.id.searchOptionsListView), position));
    }

    /** Taps an option row, picks an item in the dialog it opens, and confirms. */
    private static void pick(int position, String item) {
        ListView options = view(R.id.searchOptionsListView);
        options.performItemClick(row(options, position), position, position);
        AppHost.pump();
        // The picker is the most recent dialog; an item is chosen by the first entry containing
        // the label, e.g. "#web", then confirmed with the positive button.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf((ListView) dialog.findViewById(R.id.selectDialogListView)).clickFirstItemContainingText(item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.pump();
    }

    @Test
    public void searchesWithKeywordsATagAndReverseSort() {
        // Four posts: three contain "draw" and two of those are tagged #ui, so keywords plus that
        // tag leave exactly the icons and logo posts.
        server.load("{\"accounts\": [{\"login\": \"sam@example.org\", \"password\": \"secret\"}],"
                + "\"companies\": [{\"codeName\": \"umbrella\", \"users\": [{\"username\": \"sam\", \"login\": \"sam@example.org\"}],"
                + "\"teams\": [{\"codeName\": \"lab\", \"members\": [\"sam\"]}], \"tags\": [\"ui\", \"web\"], \"posts\": ["
                + "{\"by\": \"sam\", \"command\": \"+lab #ui Draw the icons\"}, {\"by\": \"sam\", \"command\": \"+lab #ui Draw the logo\"},"
                + "{\"by\": \"sam\", \"command\": \"+lab #ui Paint the wall\"}, {\"by\": \"sam\", \"command\": \"+lab #web Draw the map\"}]}]}");
        login("sam@example.org", "secret");
        openSearch();
        type(R.id.searchKeywordsEditText, "draw");
        pick(1, "#web");
        assertTrue(option(1), option(1).contains("#web"));
        pick(1, "#ui");
        // Picking a second tag adds it to the row rather than replacing the first one.
        assertTrue(option(1), option(1).contains("#ui") && option(1).contains("#web"));
        // The clear button empties the tags row, leaving only its "Tags: " label.
        row(view(R.id.searchOptionsListView), 1).findViewById(R.id.searchItemClearButton).performClick();
        assertEquals("Tags: ", option(1));
        pick(1, "#ui");
        // Row 7's toggle sets the sort order before the search runs.
        row(view(R.id.searchOptionsListView), 7).findViewById(R.id.searchItemToggleButton).performClick();
        click(R.id.searchExecuteButton);

        // Running the search closes the options list and shows the matching posts in the feed.
        assertNull(view(R.id.searchOptionsListView));
        assertEquals(List.of("Draw the icons", "Draw the logo"), FeedTest.posts());
    }

    @Test
    public void searchWithNoOptionShowsThePostsOfTheWholeCompany() {
        login("ann@example.org", "secret");
        FeedTest.sidebar("Developers");
        openSearch();
        ((TextView) view(R.id.searchKeywordsEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.pump();

        assertNull(view(R.id.searchOptionsListView));
        String rows = FeedTest.rows();
        assertTrue(rows, rows.contains("Lunch at noon?") && rows.contains("Mock-ups for the new board")
                && rows.contains("Who reviews the release notes?"));
        // "Kick-off call" must be absent even though no option filters the search.
        assertFalse(rows.contains("Kick-off call"));
    }
}
