/*
 * Dialog for picking filter values from two argument lists: single-choice items, of which at most
 * one stays selected, and multi-choice items. onCreateDialog builds (name, selected) pairs shown
 * by SelectItemAdapter. SelectItemClickListener toggles entries in selectedItems, and
 * ConfirmClickListener adds the custom text and reports the set. The listener is the fragment
 * registered under the tag given to setFragmentTag, so setFragmentTag must be called before the
 * dialog attaches.
 */
package com.elvotra.android1.views.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvotra.android1.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SelectDialogFragment extends DialogFragment {

    /**
     * Sorted, so the listener receives names in natural string order. Both click listeners share
     * and modify it.
     */
    final SortedSet selectedItems = new TreeSet();
    /**
     * Names from singleChoiceItems. Membership in this set tells the click listener to deselect
     * the other single choices.
     */
    final Set singleChoices = new HashSet();
    SelectItemAdapter adapter;
    SelectDialogListener listener;
    private String fragmentTag;
    /**
     * Private and never set to true, so the custom input row is always hidden.
     */
    private boolean showCustomInput = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // items holds (name, selected) pairs for the adapter, and itemNames holds the names at the
        // same indices so the click listener can find a single choice's row.
        final List items = new ArrayList(), itemNames = new ArrayList();

        // Add single choice items, all unselected
        if (getArguments().getStringArrayList("singleChoiceItems") != null) {
            // Passing through a HashSet collapses duplicates, and the single choices are listed in
            // hash order, not argument order.
            singleChoices.addAll(getArguments().getStringArrayList("singleChoiceItems"));
            for (String singleChoice : (Set<String>) singleChoices) {
                items.add(new Pair(singleChoice, false));
                itemNames.add(singleChoice);
            }
        }

        if (getArguments().getStringArrayList("multiChoiceItems") != null)
            for (String multiChoice : getArguments().getStringArrayList("multiChoiceItems")) {
                items.add(new Pair(multiChoice, false));
                itemNames.add(multiChoice);
            }

        adapter = new SelectItemAdapter(getActivity().getApplicationContext(), items);

        final View view = getActivity().getLayoutInflater().inflate(R.layout.select_filter, null);

        final LinearLayout customInput = (LinearLayout) view.findViewById(R.id.selectDialogCustomInput);
        final EditText input = (EditText) view.findViewById(R.id.selectDialogCustomEditText);
        // The custom text is cleared every time the dialog is built.
        input.setText("");
        customInput.setVisibility(showCustomInput ? View.VISIBLE : View.GONE);

        final ListView list = (ListView) view.findViewById(R.id.selectDialogListView);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new SelectItemClickListener(this, items, itemNames));

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view)
                .setPositiveButton("OK", new ConfirmClickListener(this, input))
                .setNegativeButton("Cancel", new CancelClickListener(this));

        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is the fragment registered under fragmentTag
        try {
            // A fragment of the wrong type raises the rethrown ClassCastException. A missing
            // fragment leaves listener null, and ConfirmClickListener then skips the report.
            listener = (SelectDialogListener) activity.getFragmentManager().findFragmentByTag(fragmentTag);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SelectDialogListener");
        }
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }
}
