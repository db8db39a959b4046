/*
 * Views of the Sort by row, cached in the row's tag.
 */
package com.elvotra.android1.views.search;

import android.view.View;
import android.widget.TextView;

class OptionHolder {
    View view;
    TextView labelTextView;
    TextView valueTextView;
}
