package com.elvotra.android1.views.post;

import android.widget.Button;
import android.widget.ImageView;

/**
 * View references for the add-comment row: its avatar and its button.
 */
class AddCommentViewHolder {
    ImageView avatar;
    Button button;
}
