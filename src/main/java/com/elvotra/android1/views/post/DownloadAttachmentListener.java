/*
 * Handles a tap on a not-yet-local attachment. If its File2 is flagged deleted, which
 * AttachmentDownloader sets after writing the file, the local copy is opened in a viewer app.
 * Otherwise a download starts, or a running one is rebound to this row. Running downloads sit in
 * the adapter's downloaders map keyed by file name, so repeated taps on a name start at most one
 * download.
 */
package com.elvotra.android1.views.post;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.elvotra.android1.greendao.generated.File2;
import com.elvotra.android1.provider.FileProvider;

import java.io.File;
import java.io.IOException;

class DownloadAttachmentListener extends AttachmentClickListener {
    DownloadAttachmentListener(PostAdapter adapter, File2 file, AttachmentLayout layout) {
        super(adapter, file, layout);
    }

    @Override
    public void onClick(View v) {
        if (file.getDeleted()) {
            // The file has been downloaded already. Just open it for viewing
            adapter.downloaders.remove(file.getName());
            // Must match the name AttachmentDownloader.saveDownload writes.
            String filename = file.getPost().getTitle() + "_" + file.getName();
            File basePath = adapter.getContext().getFilesDir();
            File imagePath = new File(basePath, filename);
            if (!isInside(basePath, imagePath)) {
                Toast.makeText(adapter.getContext(), "Invalid file name.",
                        Toast.LENGTH_LONG).show();
                return;
            }
            // The viewer gets a content URI under this authority instead of a raw file path. The
            // authority string must match the provider's declaration.
            Uri uri = FileProvider.getUriForFile(adapter.getContext()
                    , "com.elvotra.android1.fileprovider", imagePath);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The File2's type is looked up as a file extension; an unknown extension yields a
            // null MIME type.
            intent.setDataAndType(uri, mime.getMimeTypeFromExtension(file.getType()));
            // NEW_TASK is set because the adapter's context need not be an Activity. The read
            // grant lets the viewer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                adapter.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(adapter.getContext(), "No handler for this type of file.",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // Still need to download the file
            if (!adapter.downloaders.containsKey(file.getName())) {
                // The row's layout becomes the progress listener, and construction itself sends
                // the request.
                AttachmentDownloader downloader = new AttachmentDownloader(file, layout);
                adapter.downloaders.put(file.getName(), downloader);
            } else {
                AttachmentDownloader dl =
                        (AttachmentDownloader) adapter.downloaders.get(file.getName());
                // Rows are rebuilt as the list scrolls, so the running download is pointed at this
                // row's layout.
                dl.setListener(layout);
            }
        }
    }

    /**
     * Returns true only when the file's canonical path lies under base. The separator suffix stops
     * a sibling such as "/files2/x" from matching base "/files". Failing to resolve a path counts
     * as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            return file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
