package com.elvotra.android1.views.commandbox;

import android.view.View;

import com.elvotra.android1.greendao.generated.PostOutAttachment;

/**
 * Row remove button. Calls delete() on the attachment, then reloads the list from the draft.
 */
class AttachmentRemoveListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    final PostOutAttachment attachment;

    AttachmentRemoveListener(AttachmentAdapter adapter, PostOutAttachment attachment) {
        this.adapter = adapter;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        attachment.delete();
        adapter.refresh();
    }
}
