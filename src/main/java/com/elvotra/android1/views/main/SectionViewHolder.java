/*
 * Holds the title view of a section header row and is stored as that row's tag for reuse.
 */
package com.elvotra.android1.views.main;

import android.widget.TextView;

class SectionViewHolder {
    TextView title;
}
