package com.elvotra.android1.views.search;

import java.util.SortedSet;

/**
 * Receives the items selected in SelectDialogFragment.
 */

public interface SelectDialogListener {
    /**
     * Receives the dialog's own selectedItems set, sorted by string. It may be empty.
     */
    void onItemsSelected(SortedSet<String> items);
}
