/*
 * Base for the click handlers on an attachment row. It keeps the adapter, the attachment's File2
 * and the row's AttachmentLayout so that each subclass's onClick can act on them.
 */
package com.elvotra.android1.views.post;

import android.view.View;

import com.elvotra.android1.greendao.generated.File2;

abstract class AttachmentClickListener implements View.OnClickListener {
    protected File2 file;
    /**
     * The row the click came from. DownloadAttachmentListener passes it to a download as its
     * progress listener.
     */
    protected AttachmentLayout layout;
    final PostAdapter adapter;

    protected AttachmentClickListener(PostAdapter adapter, File2 file, AttachmentLayout layout) {
        this.adapter = adapter;
        this.file = file;
        this.layout = layout;
    }
}
