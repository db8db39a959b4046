/*
 * Holds one attachment row's child views; AttachmentAdapter.createHolder fills it and stores it as
 * the row's tag for reuse.
 */
package com.elvotra.android1.views.commandbox;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class AttachmentViewHolder {
    ImageView icon;
    TextView name;
    TextView size;
    ProgressBar progressBar;
    Button removeButton;
    Button actionButton;
}
