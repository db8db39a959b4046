/*
 * Caches a suggestion row's avatar, title and subtitle views, so getView skips findViewById on
 * recycled rows.
 */
package com.elvotra.android1.views.commandbox;

import android.widget.ImageView;
import android.widget.TextView;

class SuggestionViewHolder {

    ImageView avatarView;
    TextView titleView;
    TextView subtitleView;
}
