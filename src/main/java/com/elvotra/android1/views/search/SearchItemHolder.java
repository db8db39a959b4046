/*
 * Views of a value row and its clear button, cached in the row's tag.
 */
package com.elvotra.android1.views.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class SearchItemHolder {
    View view;
    TextView textView;
    Button clearButton;
}
