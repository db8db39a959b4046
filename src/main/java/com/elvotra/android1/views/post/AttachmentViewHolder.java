package com.elvotra.android1.views.post;

import android.widget.Button;
import android.widget.ImageView;

/**
 * View references for one attachment row: its icon and its button.
 */
class AttachmentViewHolder {
    ImageView icon;
    Button button;
}
