package com.elvotra.android1.views.post;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * View references for one post row in the list. voteButtons holds the row's vote option buttons.
 */
class PostViewHolder {
    TextView headerText;
    TextView usernameText;
    TextView contentText;
    TextView dateText;
    ImageView importanceBar;
    ImageView creatorAvatar;
    TextView creatorNameText;
    RelativeLayout root;
    ViewGroup container;
    LinearLayout attachmentLayout;
    Button actionButton;
    List voteButtons;
}
