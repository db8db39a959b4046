/*
 * Exercises the post detail screen reached from the feed, checking each action both on screen and
 * in the stored post JSON. storedPost fetches that JSON, given part of a post's text. Tests log
 * in, open a feed row, and act with tapText, click, type or the private helpers. AppHost.pump
 * follows each simulated tap, before any assertion reads its effect. voteButton, commentOption and
 * confirm find views by their visible text or work on the latest Robolectric AlertDialog. So they
 * rely on the screen and dialogs being in the state the preceding steps leave them.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvotra.android1.views.main.MainActivity;
import com.elvotra.android1.views.main.menu.MenuItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.util.Collections;

/** A post's detail, opened from the feed, and its actions: todo, vote, question, delete, edit, reply, answer. */
public class PostTest extends AppTest {

    @Test
    public void aTapOnAFeedRowMarksItReadAndShowsThePostWithItsCommentsAndAttachment() throws Exception {
        login("ann@example.org", "secret");
        // Before the row is opened, the post's readBy list lacks this user's key; opening it must
        // add it.
        assertFalse(storedPost("Fix the crash").getJSONArray("readBy").toString().contains("u-acme-ann"));

        openFeedRow("Fix the crash on the login screen");
        String screen = AppHost.screen(AppHost.top());
        assertTrue(screen, screen.contains("  +dev @ann #urgent \n  Fix the crash on the login screen\n  [Done]\n"));
        assertTrue(screen, screen.contains("  Looking into it.\n"));
        // The reply with an attachment shows its Open button, the file name and the size, 81 B.
        assertTrue(screen, screen.contains("  Thanks! The log is attached.\n  [Open]\n  crash-log.txt\n  81 B\n"));
        assertTrue(storedPost("Fix the crash").getJSONArray("readBy").toString().contains("u-acme-ann"));
        assertTrue(server.requests().contains("POST /app/action/post/getPost"));

        // a volume key leaves the shown post on top of the app's screen stack
        AppHost.top().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The volume key goes to the activity directly; afterwards the fragment in mainViewStub
        // must still be reported as the top one.
        assertTrue(((MainActivity) AppHost.top()).isTop(AppHost.top().getFragmentManager().findFragmentById(R.id.mainViewStub)));
    }

    @Test
    public void aPostTheUserMayNoLongerSeeGivesTheMessageAndCloses() throws Exception {
        login("ann@example.org", "secret");
        // Another user deletes the post on the server after the feed was loaded, so the feed row
        // is stale when tapped.
        asUser("bob@example.org", "/app/action/post/delete", "postKey=" + storedPost("Fix the crash").getString("key"));

        openFeedRow("Fix the crash on the login screen");
        assertEquals("You no longer have permission to view this post or it has been deleted.", toast());
        // The detail list is gone and the feed list is visible again.
        assertNull(AppHost.top().findViewById(R.id.postListView));
        assertTrue(view(R.id.feedListView).isShown());
    }

    @Test
    public void todoToggleInThePostAndInTheTasksFeed() throws Exception {
        login("ann@example.org", "secret");
        openFeedRow("Fix the crash on the login screen");
        tapText("Done");
        assertTrue(storedPost("Fix the crash").getJSONObject("attributes").getJSONObject("todo").getBoolean("checked"));
        assertEquals(Color.WHITE, viewWithText(AppHost.top().getWindow().getDecorView(), "Done").getCurrentTextColor());

        tapText("Back");
        ListView menu = view(R.id.menuCompanyListView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("Tasks".equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                AppHost.pump();
            }
        }
        View row = feedRow("Renew the domain name");
        row.findViewById(R.id.feedTaskButton).performClick();
        AppHost.pump();
        assertTrue(storedPost("Renew the domain").getJSONObject("attributes").getJSONObject("todo").getBoolean("checked"));
        // The row view was taken before the tap and is checked after it, so the change must land
        // on that same view: button selected, alpha 0.5.
        assertTrue(row.findViewById(R.id.feedTaskButton).isSelected());
        assertEquals(0.5f, row.getAlpha(), 0);
    }

    @Test
    public void voteThenCloseTheVoteAndTheQuestion() throws Exception {
        // The vote post is added as another user straight on the server before login, so the feed
        // holds it; the command is URL-encoded because it contains spaces, #, ? and brackets.
        asUser("bob@example.org", "/app/action/post/add",
                "userKey=u-acme-bob&token=t1&command=" + URLEncoder.encode("+dev #vote Lunch place? [Pizza] [Sushi]", "UTF-8"));
        login("bob@example.org", "secret");
        openFeedRow("Lunch place?");
        voteButton("Sushi").performClick();
        AppHost.pump();
        // voters returns the option's users array as JSON text; a one-element array means this
        // user's vote is the only one.
        assertEquals("[\"bob\"]", voters("Sushi"));
        assertEquals(Color.WHITE, voteButton("Sushi").getCurrentTextColor());

        tapText("Close vote");
        assertTrue(storedPost("Lunch place?").getJSONObject("attributes").getJSONObject("vote").getBoolean("closed"));
        // a closed vote takes no vote: the app sends none and its buttons keep their state
        int sent = Collections.frequency(server.requests(), "POST /app/action/action/vote");
        voteButton("Pizza").performClick();
        AppHost.pump();
        assertEquals(sent, Collections.frequency(server.requests(), "POST /app/action/action/vote"));
        assertEquals(Color.WHITE, voteButton("Sushi").getCurrentTextColor());
        assertNotEquals(Color.WHITE, voteButton("Pizza").getCurrentTextColor());

        tapText("Back");
        openFeedRow("Who reviews the release notes?");
        tapText("Close question");
        assertTrue(storedPost("Who reviews").getJSONObject("attributes").getJSONObject("question").getBoolean("closed"));
        // After closing, the action's label changes to Reopen question.
        assertNotNull(viewWithText(AppHost.top().getWindow().getDecorView(), "Reopen question"));
    }

    @Test
    public void commentOptionsEditAndDeleteThenDeleteThePost() throws Exception {
        login("ann@example.org", "secret");
        openFeedRow("Fix the crash on the login screen");
        // Option 0, Edit, copies the comment text into the command box.
        commentOption("Looking into it.", 0);
        assertEquals("Looking into it.", ((TextView) view(R.id.commandBox)).getText().toString());
        tapText("Back");
        commentOption("Looking into it.", 1);
        confirm();
        // After the delete, one comment remains in leafs: the reply with the attachment.
        assertEquals(1, storedPost("Fix the crash").getJSONArray("leafs").length());
        String screen = AppHost.screen(AppHost.top());
        assertTrue(screen, screen.contains("Fix the crash on the login screen") && !screen.contains("Looking into it."));

        tapText("Back");
        openFeedRow("Mock-ups for the new board");
        tapText("Delete");
        confirm();
        assertNull(storedPost("Mock-ups"));
        // Deleting the post itself closes the detail screen and its row leaves the feed.
        assertNull(AppHost.top().findViewById(R.id.postListView));
        assertFalse(AppHost.screen(AppHost.top()).contains("Mock-ups"));
    }

    @Test
    public void replyEditAndAnswerOpenTheCommandBoxForTheirPost() throws Exception {
        login("ann@example.org", "secret");
        openFeedRow("Renew the domain name");
        tapText("Reply");
        assertEquals("Add comment", text(R.id.commandBoxTitle));
        type(R.id.commandBox, "Done by Friday");
        click(R.id.commandPostButton);
        // The reply is stored as a new post whose parentKey is the opened post's key.
        assertEquals(storedPost("Renew the domain").getString("key"), storedPost("Done by Friday").getString("parentKey"));

        tapText("Edit");
        assertEquals("Edit", text(R.id.commandBoxTitle));
        // Edit prefills the box with the post's full command, tags included, and the typed text
        // replaces it.
        assertEquals("@ann #private #todo Renew the domain name", text(R.id.commandBox));
        type(R.id.commandBox, "@ann #private #todo Renew the domain name for two years");
        click(R.id.commandPostButton);
        // The edited post is found by its new text.
        assertNotNull(storedPost("Renew the domain name for two years"));
        assertTrue(AppHost.screen(AppHost.top()).contains("  Renew the domain name for two years\n"));

        tapText("Back");
        openFeedRow("Who reviews the release notes?");
        tapText("Answer");
        assertEquals("Answer", text(R.id.commandBoxTitle));
        type(R.id.commandBox, "Carol does");
        click(R.id.commandPostButton);
        // The answer is stored under the question attribute's values, paired with the answering
        // user.
        assertEquals("[{\"answer\":\"Carol does\",\"user\":\"ann\"}]",
                storedPost("Who reviews").getJSONObject("attributes").getJSONObject("question").getJSONArray("values").toString());
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Finds the option label by text, then the vote button among that label's siblings, so it
     * needs the label and the button to share one parent.
     */
    private static Button voteButton(String option) {
        View text = viewWithText(AppHost.top().getWindow().getDecorView(), option);
        return ((ViewGroup) text.getParent()).findViewById(R.id.postActionVoteButton);
    }

    /**
     * Returns the users array as JSON text for the named option of the stored "Lunch place?" post,
     * or null when no option has that name.
     */
    private String voters(String option) throws Exception {
        org.json.JSONArray options = storedPost("Lunch place?").getJSONObject("attributes").getJSONObject("vote").getJSONArray("options");
        for (int i = 0; i < options.length(); i++) {
            if (options.getJSONObject(i).getString("name").equals(option)) {
                return options.getJSONObject(i).getJSONArray("users").toString();
            }
        }
        return null;
    }

    /** Taps the comment row and picks an option of its dialog: 0 Edit, 1 Delete. */
    private static void commentOption(String comment, int option) {
        ListView rows = view(R.id.postListView);
        // Climbs from the text view to the list's direct child, since performItemClick and
        // getPositionForView need the row itself, not a view nested inside it.
        View row = (View) viewWithText(rows, comment).getParent();
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        // The item is chosen in the dialog the row tap just opened, found as the latest
        // AlertDialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        AppHost.pump();
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog, the confirm step of a delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.pump();
    }
}
