package com.elvotra.android1.views.feed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for task rows; taskButton's selected state is used as the checked flag.
 */
class TaskViewHolder {
    RelativeLayout root;
    ImageView importanceBar;
    Button taskButton;
    ImageView assigneeAvatar;
    TextView content;
    TextView footer;
}
