/*
 * Checks attachments against the server's data in the way a user meets them. A helper uploads
 * bytes as a second user and posts them with a #file line. Then the test logs in, opens the post
 * from the feed and taps Open. The first tap should save the bytes under the files dir, named with
 * the post key as a prefix, and fill the progress bar. The next tap should start a view intent
 * through the app's file provider. The second test covers the toast shown when no activity
 * resolves the intent, and a #file line that points at an outside URL.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;

/** An attachment of a post: downloaded on the first tap, opened in a viewer on the next; a link opens its URL. */
public class AttachmentTest extends AppTest {
    /**
     * 3000 bytes, so the size the provider reports can be checked as the string "3000". The static
     * block fills them with i*7 cut to a byte, so the content is not all zeros and a byte-for-byte
     * compare catches a wrong or empty file.
     */
    private static final byte[] CHART = new byte[3000];

    static {
        for (int i = 0; i < CHART.length; i++) {
            CHART[i] = (byte) (i * 7);
        }
    }

    /**
     * Each test is a new start of the app with its own files dir; the support FileProvider keeps
     * the paths of the first in a static cache, which a new process would not have.
     */
    @Before
    public void newProcess() throws Exception {
        // The private static field is reached by reflection. If the field were absent,
        // getDeclaredField would throw NoSuchFieldException and every test in the class would fail
        // in setup.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void downloadsTheFileThenOpensItThroughTheProvider() throws Exception {
        postWithAttachment("The chart", "chart.png", CHART);
        login("ann@example.org", "secret");
        openFeedRow("The chart");
        tapText("Open");
        String post = storedPost("The chart").getString("key");
        // The saved file is matched by the post key followed by an underscore. Index 0 takes the
        // first match, and an empty result throws ArrayIndexOutOfBoundsException.
        File saved = AppHost.top().getFilesDir().listFiles((dir, name) -> name.startsWith(post + "_"))[0];
        assertArrayEquals(CHART, Files.readAllBytes(saved.toPath()));
        // The parent of the text that shows the file name is the attachment's row, so the progress
        // bar is looked up inside that row.
        View row = (View) viewWithText(AppHost.top().getWindow().getDecorView(), "chart.png").getParent();
        ProgressBar progress = row.findViewById(R.id.postAttachmentDownloadProgressBar);
        // Full progress with an invisible bar means the download finished. The first tap only
        // downloads, so the viewer intent is checked only after the second tap.
        assertEquals(100, progress.getProgress());
        assertEquals(View.INVISIBLE, progress.getVisibility());

        tapText("Open");
        Intent viewer = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/png", viewer.getType());
        // The query below goes through the content resolver, so it reaches the app's provider only
        // when the URI carries this authority.
        assertEquals("com.elvotra.android1.fileprovider", viewer.getData().getAuthority());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the provider resolves the URI to the saved file
        try (Cursor file = RuntimeEnvironment.getApplication().getContentResolver().query(viewer.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(saved.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The SIZE column is read as a string, so the 3000 bytes of CHART compare as "3000".
            assertEquals("3000", file.getString(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void withoutAViewerTheCodesToastAndALinkOpensItsAddress() throws Exception {
        postWithAttachment("The notes", "notes.txt", "Agenda".getBytes("UTF-8"));
        // This #file line names gdrive with a full https URL instead of an upload path, so opening
        // it must start a view intent for that address rather than a download.
        asUser("bob@example.org", "/app/action/post/add", "userKey=u-acme-bob&token=t3&command="
                + URLEncoder.encode("+dev The spec\n#file[gdrive][https://example.org/spec.pdf|spec.pdf|0]", "UTF-8"));
        login("ann@example.org", "secret");
        openFeedRow("The notes");
        tapText("Open");
        // The first tap downloaded the notes. With activity checks on, the shadow application
        // refuses intents that no activity resolves, so the second tap must fall back to the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapText("Open");
        assertEquals("No handler for this type of file.", toast());

        // With the checks off, the link's view intent is recorded in AppHost.outside although
        // nothing resolves it. With the checks back on, the same tap must toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        tapText("Back");
        openFeedRow("The spec");
        tapText("Open");
        Intent link = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.org/spec.pdf"), link.getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapText("Open");
        assertEquals("No handler for this type of file.", toast());
    }

    /** Bob uploads a file and posts it to the Developers team, as the app's command box would. */
    private void postWithAttachment(String text, String name, byte[] data) throws Exception {
        // The upload answer holds a result object whose path goes into the #file line as
        // path|name|size, with the size taken from the length of the byte array.
        JSONObject upload = new JSONObject(asUser("bob@example.org", "/app/file/upload", data, "X-File-Name: " + name,
                "Content-Type: application/octet-stream")).getJSONObject("result");
        asUser("bob@example.org", "/app/action/post/add", "userKey=u-acme-bob&token=t2&command=" + URLEncoder.encode(
                "+dev " + text + "\n#file[elvotra][" + upload.getString("path") + "|" + name + "|" + data.length + "]", "UTF-8"));
    }
}
