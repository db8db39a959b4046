package com.elvotra.android1.views.post;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * View references for one post row in the list. attachments holds the row's attachment entries.
 */
class PostViewHolder {
    TextView authorText;
    TextView bodyText;
    TextView countText;
    TextView dateText;
    ImageView avatar;
    ImageView thumbnail;
    TextView titleText;
    RelativeLayout root;
    ViewGroup container;
    LinearLayout attachmentLayout;
    Button actionButton;
    List attachments;
}
