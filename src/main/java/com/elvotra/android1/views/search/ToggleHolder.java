/*
 * Views of an on/off option row, cached in the row's tag.
 */
package com.elvotra.android1.views.search;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

class ToggleHolder {
    View view;
    TextView textView;
    ToggleButton toggleButton;
}
