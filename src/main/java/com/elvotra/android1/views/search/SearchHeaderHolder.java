/*
 * Views of a section header row, cached in the row's tag.
 */
package com.elvotra.android1.views.search;

import android.view.View;
import android.widget.TextView;

class SearchHeaderHolder {
    View view;
    TextView textView;
}
