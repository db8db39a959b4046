/*
 * Opens a picker dialog when an option row of the search list is tapped, and fills the dialog's
 * arguments with the choices for that row. It records the row kind in the fragment's pickerType,
 * so SearchFragment.onItemsSelected knows which field the picked values belong to. User handles
 * get an @ prefix, tags a # and teams a +. buildQuery copies these strings into the query as they
 * are.
 */
package com.elvotra.android1.views.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvotra.android1.suggest.TagSuggester;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserDao;

import java.util.ArrayList;
import java.util.List;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    OptionItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectDialogFragment dialog = new SelectDialogFragment();
        dialog.setFragmentTag(fragment.getScreenName());

        Bundle bundle = new Bundle();

        // Built on every tap because the Assignees and Created by rows both offer the same user
        // list, once for multiple choice and once for single choice.
        ArrayList<String> handleItems = new ArrayList();

        // All users that match the filter, ordered, as "@" handles.
        for (ElvotraUser t : (List<ElvotraUser>) fragment.dataStore.getListDaoProvider().getUserDao().queryBuilder().where(ElvotraUserDao.Properties.Id.isNotNull()).orderAsc(ElvotraUserDao.Properties.Username).list()) {
            handleItems.add("@"+t.getTitle());
        }

        // These positions match the rows laid out by SearchOptionsAdapter: 1 is tags, 2 teams, 3
        // assignees, 4 created by and 6 sort by.
        switch (position) {
            case 1:
                fragment.pickerType = PickerType.TAGS;

                ArrayList<String> items = new ArrayList();

                for (Tag t : TagSuggester.getInstance().queryFirstType(null)) {
                    items.add("#" + t.getName());
                }
                // First-type tags go into the single-choice list, and the second-type and by-name
                // tags go into the multiple-choice list.
                bundle.putStringArrayList("singleChoiceItems", items);

                items = new ArrayList();

                for (Tag t : TagSuggester.getInstance().querySecondType(null)) {
                    items.add("#" + t.getName());
                }

                for (Tag t : TagSuggester.getInstance().queryByName(null)) {
                    items.add("#" + t.getName());
                }

                bundle.putStringArrayList("multiChoiceItems", items);
                break;

            case 2:
                fragment.pickerType = PickerType.TEAMS;

                items = new ArrayList();

                // Teams are those listed for the user returned by host.peek(), shown by
                // description.
                for (Team t : (List<Team>) fragment.dataStore.getListDaoProvider().listForUser(fragment.host.peek().getUser())) {
                    items.add("+" + t.getDescription());
                }

                bundle.putStringArrayList("multiChoiceItems", items);
                break;
            case 3:
                fragment.pickerType = PickerType.ASSIGNEES;
                bundle.putStringArrayList("multiChoiceItems", handleItems);
                break;
            case 4:
                fragment.pickerType = PickerType.CREATED_BY;
                bundle.putStringArrayList("singleChoiceItems", handleItems);
                break;
            case 6:
                fragment.pickerType = PickerType.SORT_BY;
                items = new ArrayList();

                // These strings are stored unchanged in sortBy and passed to showMessage, so the
                // first one must stay equal to SearchFragment's default sortBy value.
                items.add("Last updated");
                items.add("Date created");
                items.add("Due date");
                items.add("Importance");

                bundle.putStringArrayList("singleChoiceItems", items);
                break;
        }

        dialog.setArguments(bundle);
        // The dialog is shown through a new transaction from the fragment's manager, with an empty
        // tag.
        dialog.show(fragment.getFragmentManager().beginTransaction(), "");
    }
}
