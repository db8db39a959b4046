/*
 * Plain holder for the views of one feed row: a root layout, five image views and four text views,
 * with no behavior.
 */
package com.elvotra.android1.views.feed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
    RelativeLayout root;
    ImageView importanceBar;
    ImageView attachmentIcon;
    ImageView creatorAvatar;
    ImageView actionIcon;
    TextView header;
    TextView date;
    TextView content;
    ImageView unreadIcon;
    TextView footer;
}
