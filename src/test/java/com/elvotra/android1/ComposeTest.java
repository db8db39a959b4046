/*
 * Drives the command box as a user would: typing at the cursor, tapping buttons and suggestion
 * rows by their text, and answering intents the app sent out. Each test then reads the server's
 * snapshot and request log to see what was posted. MediaStoreApp answers under the "media"
 * authority and keeps a static list of files; each file's 1-based index is the last segment of its
 * content Uri, so offered files, camera output and shared streams all resolve through it. Other
 * tests switch the network state and send connectivity broadcasts to drive the send queue, and
 * restart the process to test sharing with a stored session.
 */
package com.elvotra.android1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Compose and send a post, comment, answer or edit; the send queue; sharing into the app. */
public class ComposeTest extends AppTest {
    /** Plays the system's media store: files that other apps (file app, gallery, camera) hand out, by id. */
    public static class MediaStoreApp extends ContentProvider {
        /**
         * The list is static, so it outlives each provider instance that setupContentProvider
         * creates. A file's position plus one is its id, and nothing here clears the list, so ids
         * keep growing across calls in the same JVM.
         */
        static final List<File> files = new ArrayList<>();

        /** A file app or the gallery offers this file: its Uri. */
        static Uri offer(String name, byte[] data) throws IOException {
            // The provider is registered before a Uri is handed out, so the app's queries on that
            // Uri reach this class. Each offer writes into a new temp directory, so two offers
            // with the same name are distinct files.
            Robolectric.setupContentProvider(MediaStoreApp.class, "media");
            File file = new File(Files.createTempDirectory("offered").toFile(), name);
            Files.write(file.toPath(), data);
            return store(file);
        }

        static Uri store(File file) {
            // A path that is already stored is not added again, so storing it twice returns the
            // same Uri. For example, the first file gives .../media/1 and the second gives
            // .../media/2.
            if (!files.contains(file)) {
                files.add(file);
            }
            return Uri.parse("content://media/external/images/media/" + (files.indexOf(file) + 1));
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) { // scan_file
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, store(new File(path)));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The path comes from the DATA column, so an insert and a later scan of the same path
            // share one id.
            return store(new File(values.getAsString(MediaStore.Images.Media.DATA)));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A lookup of a path's id passes the path as args[0]. An unknown path gives an empty
            // cursor rather than an error.
            if (selection != null) { // the id of a file path
                MatrixCursor ids = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
                if (files.contains(new File(args[0]))) {
                    ids.addRow(new Object[]{files.indexOf(new File(args[0])) + 1});
                }
                return ids;
            }
            // Otherwise the Uri's last segment is the 1-based id. For example, .../media/2 reads
            // files.get(1), and an id past the end of the list throws IndexOutOfBoundsException.
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            try { // its bytes, for the app's openInputStream
                // The bytes are registered at query time, so a stream opened after the name and
                // size query gets the file's current content. This includes bytes the camera test
                // writes after the file was stored.
                shadowOf(getContext().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            MatrixCursor found = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // One row holds the name and the length in bytes, read from the file on disk.
            found.addRow(new Object[]{file.getName(), file.length()});
            return found;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Types at the cursor, as the keyboard does. */
    static void typeIn(String text) {
        EditText box = view(R.id.commandBox);
        // The text is inserted at the selection end and does not replace the box's content, so
        // moving the selection first types into the middle of what is there.
        box.getText().insert(box.getSelectionEnd(), text);
        AppHost.pump();
    }

    /** Taps the shown button with this text. */
    static void tap(String text) {
        View found = find(AppHost.top().getWindow().getDecorView(), text);
        assertNotNull(text + " in\n" + screen(), found);
        found.performClick();
        AppHost.pump();
    }

    /** Picks the suggestion row that shows this text. */
    static void suggestion(String text) {
        AdapterView<?> list = view(R.id.commandBoxSuggestions);
        View row = find(list, text);
        assertNotNull(text + " in\n" + screen(), row);
        // find returns the matching TextView, which can sit deep inside a row. Climbing to the
        // list's direct child gives the view that getPositionForView expects.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.pump();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Children are searched from last to first. When several shown views carry the same text,
        // the one added later to its group wins, unlike viewWithText in the base class.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The file app that the attachments screen started answers with this file. */
    static void pickFile(String name, String text) throws IOException {
        // Asserts that exactly one outgoing intent is pending, and answers it with RESULT_OK and
        // the Uri of the freshly offered file.
        assertEquals(1, AppHost.outside.size());
        AppHost.answer(AppHost.outside.get(0), Activity.RESULT_OK, new Intent().setData(MediaStoreApp.offer(name, text.getBytes())));
    }

    static String screen() {
        return AppHost.screen(AppHost.top());
    }

    @Test
    public void postsWithAttachmentMentionTagTeamAndDate() throws IOException {
        login("ann@example.org", "secret");
        click(R.id.feedAddPostButton);
        click(R.id.commandAttachButton);
        // Two files are picked and the second is removed, so only the first should reach the post.
        pickFile("notes.txt", "release notes");
        click(R.id.attachmentsAddButton);
        pickFile("draft.txt", "old draft");
        tap("Remove");
        assertTrue(screen().contains("notes.txt") && !screen().contains("draft.txt"));
        click(R.id.attachmentsNavBarLeftButton);

        typeIn("Ship it ");
        click(R.id.commandAssigneeButton);
        typeIn("bb");
        EditText box = view(R.id.commandBox);
        // The cursor moves between the two b's, so the typed o completes the mention's name and
        // the mention suggestion matches.
        box.setSelection(box.length() - 1);
        typeIn("o");
        suggestion("@bob");
        click(R.id.commandTagButton);
        typeIn("urg");
        suggestion("#urgent");
        click(R.id.commandTeamButton);
        typeIn("de");
        suggestion("+dev");
        click(R.id.commandDateTimeButton);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2030, 11, 24);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(30);
        // The picker fields are set directly and the dialog's OK button is clicked. The box then
        // shows the date token after the tag, as the next assertion checks.
        picker.findViewById(R.id.dateTimePickerOKButton).performClick();
        assertTrue(screen(), screen().contains("Dev\n  <Ship it @bob #urgent /24/12/2030@9:30 >"));
        click(R.id.commandPostButton);

        // The stored command puts team, mention, tag and date before the text, and the attachment
        // on its own line as #file[elvotra][path|name|size]. 13 is the byte length of "release
        // notes".
        assertTrue(server.snapshot(), server.snapshot().contains(
                "\"command\":\"+dev @bob #urgent /24/12/2030@9:30 Ship it\\n#file[elvotra][upload-3|notes.txt|13]\""));
        assertFalse(server.snapshot().contains("draft.txt"));
        assertTrue(screen().contains("[Open post]"));
        // The sent view offers the post; opening it shows the text followed by the attachment's
        // Open button and file name.
        click(R.id.commandBoxSentButton);
        assertTrue(screen(), screen().contains("Ship it\n  [Open]\n  notes.txt"));
    }

    @Test
    public void aPhotoFromTheCameraIsAttached() throws Exception {
        login("ann@example.org", "secret");
        ResolveInfo fileApp = new ResolveInfo();
        fileApp.activityInfo = new ActivityInfo();
        fileApp.activityInfo.packageName = "files.example";
        fileApp.activityInfo.name = "files.example.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), fileApp);
        // Mounted storage and the media provider are set up before the tap, since the photo's file
        // is scanned into MediaStoreApp and read back from there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreApp.class, "media");
        click(R.id.feedAddPostButton);
        click(R.id.commandAttachButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // Take a photo
        AppHost.pump();
        Intent camera = AppHost.outside.get(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs. The test writes 1234 bytes into the last file the provider stored and
        // answers the intent without data, so the app must find the photo by the path it chose
        // itself.
        File photo = MediaStoreApp.files.get(MediaStoreApp.files.size() - 1); // the camera's output, scanned
        Files.write(photo.toPath(), new byte[1234]);
        AppHost.answer(camera, Activity.RESULT_OK, null);
        // 1234 bytes must show as "1.23 kB" next to the photo's name in the attachment list.
        assertTrue(screen(), screen().contains(photo.getName() + "\n  1.23 kB"));
        click(R.id.attachmentsNavBarLeftButton);
        typeIn("The whiteboard");
        click(R.id.commandPostButton);
        assertTrue(server.snapshot(), server.snapshot().contains("The whiteboard\\n#file[elvotra][upload-3|" + photo.getName() + "|1234]"));
    }

    @Test
    public void aPostWrittenOfflineGoesOutWhenTheNetworkReturns() {
        login("ann@example.org", "secret");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the post is queued: no add request reaches the server, and the
        // sent view does not appear.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.feedAddPostButton);
        typeIn("Written on the train");
        click(R.id.commandPostButton);
        assertFalse(server.requests().contains("POST /app/action/post/add"));
        assertFalse(screen().contains("[Open post]"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The saved network info is restored first, and then the connectivity broadcast makes the
        // queue send the post.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.pump();
        assertTrue(server.snapshot().contains("\"command\":\"+acme Written on the train\""));
        assertTrue(screen().contains("[Open post]"));
    }

    @Test
    public void aRejectedPostIsSentFourTimesThenDropped() {
        login("ann@example.org", "secret");
        click(R.id.feedAddPostButton);
        // Only a team token and no text, so the server refuses the post each time it is sent.
        typeIn("+dev"); // the server refuses a post with no text
        click(R.id.commandPostButton);
        // Four broadcasts are sent, yet only four add requests in all are expected, counting the
        // one made by the post tap. So after the fourth failure the post is dropped, and a later
        // broadcast sends nothing.
        for (int i = 0; i < 4; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppHost.pump();
        }
        assertEquals(4, server.requests().stream().filter("POST /app/action/post/add"::equals).count());
        assertFalse(screen().contains("[Open post]"));
    }

    @Test
    public void sharedTextOpensTheBoxAfterTheStoredSessionLogsIn() throws Exception {
        login("ann@example.org", "secret");
        // The restart keeps the stored session. Sharing into the app should then log in with a
        // user get request and open the box with the shared text, without the login form.
        AppHost.restartProcess();
        AppHost.open(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Worth a read"));
        assertTrue(server.requests().contains("POST /app/action/user/get"));
        assertTrue(screen(), screen().startsWith("CommandBoxActivity") && screen().contains("<Worth a read>"));
        // After the rotation exactly one fragment must be on the back stack, so the box was not
        // added a second time.
        AppHost.rotate();
        assertEquals(1, AppHost.top().getFragmentManager().getBackStackEntryCount());
        click(R.id.commandPostButton);
        assertTrue(server.snapshot().contains("\"command\":\"+acme Worth a read\""));
        assertTrue(screen().contains("[Open post]"));
        click(R.id.commandBoxSentButton);
        assertTrue(screen(), screen().contains("Worth a read\n  [Reply]"));
    }

    @Test
    public void sharedImagesBecomeAttachments() throws IOException {
        login("ann@example.org", "secret");
        AppHost.open(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(Arrays.asList(MediaStoreApp.offer("one.jpg", new byte[10]), MediaStoreApp.offer("two.jpg", new byte[20])))));
        // The attach button shows the count 2 once both shared streams are taken in.
        assertTrue(screen(), screen().contains("[Attach]\n  2\n"));
        typeIn("Holiday photos");
        click(R.id.commandPostButton);
        // The command lists the images in reverse share order: the 20-byte file with upload-3
        // comes before the 10-byte file with upload-4.
        assertTrue(server.snapshot(), server.snapshot().contains("\"command\":\"+acme Holiday photos\\n#file[elvotra][upload-3|two.jpg|20]\\n#file[elvotra][upload-4|one.jpg|10]\""));
    }
}
