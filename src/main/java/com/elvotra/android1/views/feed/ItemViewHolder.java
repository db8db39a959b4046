package com.elvotra.android1.views.feed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Field holder for one feed row; nothing in this class sets the fields.
 */
class ItemViewHolder {
    RelativeLayout root;
    ImageView avatar;
    ImageView thumbnail;
    ImageView icon;
    ImageView badge;
    TextView title;
    TextView subtitle;
    TextView detail;
    ImageView photo;
    TextView timestamp;
}
