/*
 * Holds the four child views of a menu row and is stored as the row's tag, so rebinding a recycled
 * row skips the view lookups.
 */
package com.elvotra.android1.views.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {
    ImageView icon;
    TextView title;
    Button countButton;
    View bottomBorder;
}
