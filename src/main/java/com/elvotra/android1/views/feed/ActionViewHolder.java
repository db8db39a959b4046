package com.elvotra.android1.views.feed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for action rows; likeButton's selected state is used as the checked flag.
 */
class ActionViewHolder {
    RelativeLayout root;
    ImageView avatar;
    Button likeButton;
    ImageView icon;
    TextView title;
    TextView subtitle;
}
