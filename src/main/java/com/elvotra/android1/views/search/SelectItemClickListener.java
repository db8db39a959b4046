/*
 * Toggles a row of SelectDialogFragment on tap. The name moves into or out of selectedItems, and
 * its pair in items is replaced by one carrying the new flag. Selecting a single choice first
 * clears every single choice, so at most one stays selected. The adapter then redraws.
 */
package com.elvotra.android1.views.search;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Set;

class SelectItemClickListener implements AdapterView.OnItemClickListener {
    final SelectDialogFragment dialog;
    final List items;
    final List itemNames;

    SelectItemClickListener(SelectDialogFragment dialog, List items, List itemNames) {
        this.dialog = dialog;
        this.items = items;
        this.itemNames = itemNames;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The adapter yields the pair itself; its first field is the item name.
        final String selectedItem = ((Pair<String, Boolean>) adapter.getItemAtPosition(position)).first;

        if (dialog.selectedItems.contains(selectedItem)) {
            dialog.selectedItems.remove(selectedItem);
            items.remove(position);
            // Removing and adding at the same index swaps the pair in place, so the row order
            // stays the same.
            items.add(position, new Pair(selectedItem, false));
        } else {
            if (dialog.singleChoices.contains(selectedItem)) {
                // if selected item is in one of singles, remove existed single choice and add the current
                for (String singleChoice : (Set<String>) dialog.singleChoices)
                    {
                        dialog.selectedItems.remove(singleChoice);
                        // Rows are found by name because the clicked position locates only the
                        // tapped row. For example, with single choices A and B and A selected,
                        // tapping B removes A from the set, resets A's row, and then marks B.
                        int index = itemNames.indexOf(singleChoice);
                        if (index > -1) {
                            items.remove(index);
                            items.add(index, new Pair(singleChoice, false));
                        }
                    }
            }
            dialog.selectedItems.add(selectedItem);
            items.remove(position);
            items.add(position, new Pair(selectedItem, true));
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
