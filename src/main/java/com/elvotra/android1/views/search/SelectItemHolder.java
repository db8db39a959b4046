/*
 * Text view of one picker row, cached in the row's tag.
 */
package com.elvotra.android1.views.search;

import android.widget.TextView;

class SelectItemHolder {
    TextView textView;
}
