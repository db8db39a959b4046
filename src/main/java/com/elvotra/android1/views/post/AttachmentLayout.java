/*
 * A layout for one attachment row that relays download progress, completion and failure to
 * whichever listener was last set on it.
 */
package com.elvotra.android1.views.post;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Defines a {@link RelativeLayout} instance that receives updates on downloading progress.
 * It forwards them to the {@link DownloadProgressListener} instance set on it, if any.
 */
public class AttachmentLayout extends RelativeLayout implements DownloadProgressListener {

    /**
     * Null until set; while it is null every callback is dropped, so updates arriving before
     * setDownloadProgressListener are lost.
     */
    private DownloadProgressListener downloadListener;

    public AttachmentLayout(Context context) {
        super(context);
    }

    public AttachmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; PostAdapter sets one on each attachment row it inflates.
     */
    public void setDownloadProgressListener(DownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onProgress(int progress) {
        if (downloadListener != null)
            downloadListener.onProgress(progress);
    }

    @Override
    public void onComplete() {
        if (downloadListener != null)
            downloadListener.onComplete();
    }

    @Override
    public void onFailed(String message) {
        if (downloadListener != null)
            downloadListener.onFailed(message);
    }

}
