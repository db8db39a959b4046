package com.elvotra.android1.views.post;

import android.content.Context;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.generated.File2;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.file.AppFile_Download;
import com.elvotra.android1.services.rest.ProgressCallback;
import com.elvotra.android1.services.rest.ServiceCallback;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentDownloader implements ServiceCallback, ProgressCallback {
    private final File2 post;
    /**
     * Not final, because setListener can point it at whichever row currently shows this
     * attachment.
     */
    private DownloadProgressListener listener;

    @Override
    public void onResult(AbstractResponse response, String caller) {
        this.saveDownload((AppFile_Download.Response) response, caller);
    }

    public AttachmentDownloader(File2 post, DownloadProgressListener listener) {
        this.post = post;
        this.listener = listener;

        // The request starts here. This object is both the result callback and the progress
        // callback, so later events arrive through onResult, onProgress or onError. The long size
        // is cast to int for the call.
        ElvotraRestApiIntentService.downloadFile(post.getPost().getTitle(), post.getName()
                , (int) post.getSize()
                , this, this);
    }

    public void setListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int percentage) {
        // Progress may arrive while no listener is bound, so it is dropped in that case.
        if (this.listener != null) {
            this.listener.onProgress(percentage);
        }
    }

    public void saveDownload(AppFile_Download.Response response, String originalUrl) {
        try {
            InputStream in = new BufferedInputStream(new ByteArrayInputStream(response.getData()));
            final Context context = AppController.getInstance().getContext();
            // Same name scheme that DownloadAttachmentListener uses to find the file later, so the
            // two must change together.
            String filename = post.getPost().getTitle() + "_" + post.getName();
            File baseDir = context.getFilesDir();
            File outFile = new File(baseDir, filename);
            // Canonical paths resolve ".." and links. Requiring the base path plus a separator as
            // a prefix keeps the output inside the files directory. A name that resolves elsewhere
            // raises an IOException, which ends in onFailed.
            if (!outFile.getCanonicalPath().startsWith(
                    baseDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + filename);
            }
            // The false flag truncates any earlier copy of the same file instead of appending to
            // it.
            OutputStream out = new FileOutputStream(outFile, false);
            StreamUtils.copyStream(in, new BufferedOutputStream(out), 1024);

            // Reached only after the copy returned without an IOException, so the flag marks a
            // fully written file.
            post.setDeleted(true);
            post.update();

            // Now that the file was downloaded correctly, send the result to the listener
            listener.onComplete();
        } catch (IOException e) {
            Log2.error("Elvotra", e.getMessage());
            post.setDeleted(false);
            listener.onFailed(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        // Service errors go straight to the listener without touching the File2.
        listener.onFailed(error);
    }
}
