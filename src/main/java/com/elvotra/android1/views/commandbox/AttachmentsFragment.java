/*
 * Lets the user add files to the current session's attachments and lists them. On start it
 * refreshes the list and opens the picker if nothing is attached. pickFile offers file apps, the
 * gallery or the camera, and each of these ends in startActivityForResult. onActivityResult hands
 * the returned Uri to the UriHandler (onOpen for picked content, onShare for a camera photo) and
 * then refreshes the adapter. Before capturing, the camera path checks camera permission and then
 * storage permission, and it re-enters takePhoto after each grant.
 */
package com.elvotra.android1.views.commandbox;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elvotra.android1.R;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.NavigationStack;
import com.elvotra.android1.core.SessionHolder;
import com.elvotra.android1.core.UriHandler;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.BaseFragment;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class AttachmentsFragment extends BaseFragment {

    /**
     * Created in onCreateView; onStart and addAttachment dereference it, so the view must have
     * been created first.
     */
    private AttachmentAdapter adapter;
    /**
     * Output file of a pending camera capture. takePhoto sets it, and it is consumed and cleared
     * when request 3 returns OK.
     */
    private Uri cameraUri;
    /**
     * Session supplied by the host activity. Its open group is both the adapter's data and the
     * emptiness check in onStart.
     */
    private UriHandler attachmentHost;
    /**
     * The same object as the host activity; BackClickListener pops it.
     */
    NavigationStack navigationStack;

    @Override
    protected String getScreenTitle() {
        return "Attachments";
    }

    @Override
    protected Class getScreenClass() {
        return AttachmentsFragment.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The host activity must implement SessionHolder, otherwise this throws
        // ClassCastException. Assigning it to navigationStack requires SessionHolder to be a
        // NavigationStack.
        SessionHolder host = (SessionHolder)getActivity();
        navigationStack = host;
        attachmentHost = host.getSession();

        LinearLayout rootView =
                (LinearLayout)inflater.inflate(R.layout.attachments, container, false);

        Button backButton = (Button)rootView.findViewById(R.id.attachmentsNavBarLeftButton);
        backButton.setOnClickListener(new BackClickListener(this));

        Button addButton = (Button)rootView.findViewById(R.id.attachmentsAddButton);
        addButton.setOnClickListener(new AddAttachmentClickListener(this));

        // Set adapter for list view
        adapter = new AttachmentAdapter(getActivity(), attachmentHost);
        ListView list = (ListView)rootView.findViewById(R.id.commandBoxAttachments);
        list.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is refreshed before the check. The picker opens every time the fragment starts
        // with no open attachments.
        adapter.refresh();
        if (getAttachments().size() == 0) {
            showAttachmentOptions();
        }
    }

    public void showAttachmentOptions() {
        pickFile();
    }

    private void pickFile() {
        // GET_CONTENT for any MIME type backs the "File Apps" choice. ACTION_PICK for images backs
        // the gallery choice and both fallbacks.
        final Intent getContentIntent = new Intent(
                Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("*/*");

        final Intent localPickerIntent = new Intent(
                Intent.ACTION_PICK);
        localPickerIntent.setType("image/*");

        try {
            PackageManager pm = getActivity().getPackageManager();
            List<ResolveInfo> resolvedIntentActivities = pm.queryIntentActivities(getContentIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            // No activity resolves GET_CONTENT, so the dialog is skipped and the image picker
            // starts directly with request code 1.
            if (resolvedIntentActivities.size() == 0) {
                startActivityForResult(localPickerIntent, 1);
            } else {
                // Request codes are 1 for file apps, 2 for the gallery and 3 for the camera (via
                // takePhoto). onActivityResult treats every code except 3 the same way.
                new AlertDialog.Builder(getActivity())
                        .setMessage("Select attachment from...")
                        .setPositiveButton("File Apps",
                                new FileAppsClickListener(this, getContentIntent))
                        .setNegativeButton("Photo Gallery",
                                new GalleryClickListener(this, localPickerIntent))
                        .setNeutralButton("Take a photo",
                                new TakePhotoClickListener(this))
                        .show();
            }
        } catch (ActivityNotFoundException ex) { // Can not find any app in the device
            Log2.debug("File Feature", "Cannot find any app to browse the content: " + ex +
                    "Fallback on gallery images");
            // If launching fails, the gallery picker is used with request code 2.
            startActivityForResult(localPickerIntent, 2);
        }
    }

    /**
     * Each call handles at most one missing permission. If camera permission is missing, it only
     * requests that; after the grant, takePhoto runs again and may then request storage, so the
     * capture starts only on the call where both are present.
     */
    final void takePhoto() {
        if (!hasCameraPermission())
        {
            requestCameraPermission();
        }
        else if (!hasStoragePermission())
        {
            requestStoragePermission();
        }
        else {
            try {
                // The Uri is saved in a field before the camera starts because the result handler
                // reads this field, not the returned intent.
                cameraUri = Uri.fromFile(createImageFile());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, 3);
            } catch (IOException e) {
                // No capture starts on failure; the user only sees a toast.
                UiUtils.showToast(getActivity(), "Error creating temp file for camera",
                        Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Creates an empty .jpg in Elvotra/tmp on external storage. Its name is the current time in
     * milliseconds plus the suffix that createTempFile adds. Throws IOException when storage isn't
     * mounted or the folder can't be made.
     */
    private File createImageFile() throws IOException {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED))
            throw new IOException();

        File f = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Elvotra" + File.separator + "tmp");
        // mkdirs is tried only when the folder is missing, because it returns false for an
        // existing folder and this would throw.
        if (!f.exists() && !f.mkdirs())
            throw new IOException();

        return File.createTempFile(String.valueOf(Calendar.getInstance().getTimeInMillis()),
                ".jpg", f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Both permission requests use code 4, so granting either one restarts takePhoto, which
        // then checks both permissions again.
        switch (requestCode) {
            case 4: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();// Restart take photo after permission granted

                } else {
                    // On denial or an empty result, nothing further happens and no capture starts.
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and cameraUri is left as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode){
            // The camera result adds the saved file as media via onShare. The Uri is then cleared
            // so that a later result can't add it twice.
            case 3:
                if (cameraUri != null)
                {
                    addAttachment(cameraUri, true);
                    cameraUri = null;
                }
                break;
            default:
                // Codes 1 and 2, and any other code, take the content Uri from the returned
                // intent; a null Uri adds nothing.
                Uri pickedUri = data.getData();
                if (pickedUri != null)
                {
                    addAttachment(pickedUri, false);
                }
                break;
        }

    }

    /**
     * Reads the open group directly from the session rather than from the adapter.
     */
    private List getAttachments() {
        return attachmentHost.getGroups().getOpen();
    }

    /**
     * media set to true routes the Uri to onShare, false routes it to onOpen. The adapter is
     * refreshed either way so the new row appears.
     */
    public void addAttachment(Uri uri, boolean media) {

        if (!media) {
            attachmentHost.onOpen(uri);
        }
        else {
            attachmentHost.onShare(uri);
        }
        adapter.refresh();
    }

    private boolean hasStoragePermission() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean hasCameraPermission() {
        return hasPermission(Manifest.permission.CAMERA);
    }

    /**
     * A permission is checked at runtime only when the API level is exactly 23; every other level
     * counts as granted.
     */
    private boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestCameraPermission() {
        requestPermission(Manifest.permission.CAMERA);
    }

    /**
     * Requests only on API level 23, with code 4 so that onRequestPermissionsResult handles the
     * answer.
     */
    private void requestPermission(String permission) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {

            requestPermissions(new String[]{permission}, 4);

        }
    }
}
