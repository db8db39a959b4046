/*
 * Opens an attachment by handing its thumbnail string, parsed as a URI, to any app that handles
 * ACTION_VIEW. Nothing is downloaded or written locally.
 */
package com.elvotra.android1.views.post;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elvotra.android1.greendao.generated.File2;

class OpenAttachmentListener extends AttachmentClickListener {
    OpenAttachmentListener(PostAdapter adapter, File2 file, AttachmentLayout layout) {
        super(adapter, file, layout);
    }

    @Override
    public void onClick(View v) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(file.getThumbnail()));
        try {
            // With no matching app, startActivity throws ActivityNotFoundException, which becomes
            // a toast.
            adapter.getContext().startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.getContext(), "No handler for this type of file.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
