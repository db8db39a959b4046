/*
 * Holds the advanced search state, shows it as a list of option rows and turns it into a query
 * string. onCreateView connects the back and search buttons, the keyword field and the options
 * list to listener objects that call back into this fragment. The adapter and those listeners read
 * and change the state through the SearchOptions methods. Picker dialogs deliver their choices to
 * onItemsSelected, which uses pickerType to choose the field to fill; OptionItemClickListener sets
 * pickerType before it opens the dialog. search() builds the query from the fields and from the
 * keyword field's text, hands it to the navigator with the sort settings, and then leaves the
 * screen.
 */
package com.elvotra.android1.views.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.NavigatorView;
import com.elvotra.android1.core.ScreenWithNav;
import com.elvotra.android1.views.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class SearchFragment extends
        BaseFragment implements SearchOptions {

    private View root;

    private Button backButton;
    private Button executeButton;

    private EditText keywordsEditText;

    private ListView optionsListView;

    private SearchOptionsAdapter optionsAdapter;

    private boolean reverseSort;
    private boolean completed;
    private boolean includeArchived;
    private boolean hasAttachment;

    /**
     * Package-private so the listener classes in this package can pop the screen and reach the
     * data store. Both are set in onCreateView, so they are null before it runs.
     */
    ScreenWithNav host;
    NavigatorView dataStore;

    /**
     * Only seeds the keyword field when the view is created. buildQuery reads the field's live
     * text, not this value.
     */
    private String keywords = "";

    /**
     * Holds at most one tag, chosen from the picks in onItemsSelected. buildQuery puts it first,
     * with a done: or undone: prefix.
     */
    private String selectedTag = "";
    /**
     * TreeSets keep entries sorted and drop duplicates, so picking the same value twice stores it
     * once. The sets are final because the getters hand out these live instances and the clear
     * listeners empty them in place.
     */
    private final SortedSet<String> tags = new TreeSet<String>();
    private final SortedSet<String> teams = new TreeSet<String>();
    private final SortedSet<String> assignees = new TreeSet<String>();

    private String createdBy = "";

    /**
     * Starts at the first sort choice offered by OptionItemClickListener, so the Sort by row shows
     * a value before any pick.
     */
    private String sortBy = "Last updated";

    /**
     * Set just before a picker dialog opens. onItemsSelected switches on it, so it is null until
     * the first option row is tapped.
     */
    PickerType pickerType;

    @Override
    protected String getScreenTitle() {
        return "Search";
    }

    @Override
    protected Class getScreenClass() {
        return (SearchFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        host = ((ScreenWithNav) getActivity());
        dataStore = host.getNavigator();

        optionsAdapter = new SearchOptionsAdapter(getActivity(), this);

        root = inflater.inflate(R.layout.search, container, false);

        backButton = (Button) root.findViewById(R.id.searchBackButton);
        backButton.setOnClickListener(new SearchBackClickListener(this));

        executeButton = (Button) root.findViewById(R.id.searchExecuteButton);
        executeButton.setOnClickListener(new SearchExecuteClickListener(this));

        keywordsEditText = (EditText) root.findViewById(R.id.searchKeywordsEditText);
        keywordsEditText.setText(keywords);
        keywordsEditText.setOnEditorActionListener(new KeywordsEditorActionListener(this));

        optionsListView = (ListView) root.findViewById(R.id.searchOptionsListView);
        optionsListView.setAdapter(optionsAdapter);
        optionsListView.setOnItemClickListener(new OptionItemClickListener(this));

        return (root);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every visible row from the current state whenever the screen starts. Turning off
        // notify-on-change only affects ArrayAdapter's own add and remove calls, which act on the
        // adapter's empty backing list.
        optionsAdapter.notifyDataSetChanged();
        optionsAdapter.setNotifyOnChange(false);
    }

    private String buildQuery() {
        StringBuilder query = new StringBuilder();

        if (!selectedTag.isEmpty()) {
            if (completed) {
                query.append("done:").append(selectedTag);
            } else {
                query.append("undone:").append(selectedTag);
            }

            if (assignees.size() > 0) {
                List<String> l = new ArrayList(assignees);
                query.append(":").append(l.get(0));
            }
        } else if (assignees.size() > 0) {
            List<String> l = new ArrayList(assignees);
            query.append("to:").append(l.get(0));
        }

        for (String item : assignees) {
            query.append(" to:").append(item);
        }

        // An empty creator handle means no from: term is added.
        if (!createdBy.isEmpty()) {
            query.append(" from:").append(createdBy);
        }

        for (String item : teams) {
            query.append(" ").append(item);
        }

        if (tags.size() > 0) {
            for (String item : tags) {
                query.append(" ").append(item);
            }
        }

        // Reads the field's current text, so keywords typed after the screen opened are included.
        if (keywordsEditText.getText().length() > 0) {
            query.append(" ").append(keywordsEditText.getText().toString());
        }

        if (includeArchived) {
            query.append(" show:archived");
        }

        if (hasAttachment) {
            query.append(" has:file");
        }

        Log2.debug("Elvotra", query.toString());
        return (query.toString());
    }

    /**
     * Builds the query before popping the screen, because buildQuery reads this fragment's keyword
     * field.
     */
    public void search() {
        dataStore.showMessage(buildQuery(), sortBy, reverseSort);
        host.pop();
    }

    @Override
    public void onItemsSelected(SortedSet<String> values) {
        switch (pickerType) {
            case TAGS:
                if (values.contains("#todo")) {
                    selectedTag = "#todo";
                    values.remove("#todo");
                } else if (values.contains("#question")) {
                    selectedTag = "#question";
                    values.remove("#question");
                } else if (values.contains("#vote")) {
                    selectedTag = "#vote";
                    values.remove("#vote");
                } else {
                    selectedTag = "";
                }

                // Each choice is added to the set; the row's clear button empties it.
                tags.addAll(values);

                break;

            case TEAMS:
                // Picks are merged with earlier ones; only the row's clear button empties the set.
                teams.addAll(values);
                break;

            case ASSIGNEES:
                assignees.addAll(values);
                break;

            case CREATED_BY:
                // Single-choice pickers take the first value in sorted order as the whole choice.
                List<String> l = new ArrayList(values);
                createdBy = l.get(0);
                break;

            case SORT_BY:
                l = new ArrayList(values);
                sortBy = l.get(0);
                break;
        }

        optionsAdapter.notifyDataSetChanged();
    }

    /**
     * Must be called before onCreateView for the text to appear in the field. Later calls change
     * nothing on screen.
     */
    public void setKeywords(String value) {
        keywords = value;
    }

    @Override
    public String getSelectedTag() {
        return (selectedTag);
    }

    @Override
    public void clearSelectedTag() {
        selectedTag = "";
    }

    /**
     * Returns the live set, not a copy, so ClearTagsClickListener can empty it through this
     * getter.
     */
    @Override
    public SortedSet<String> getTags() {
        return (tags);
    }

    @Override
    public SortedSet<String> getTeams() {
        return (teams);
    }

    @Override
    public SortedSet<String> getAssignees() {
        return (assignees);
    }

    @Override
    public String getCreatedBy() {
        return (createdBy);
    }

    @Override
    public String getSortBy() {
        return (sortBy);
    }

    @Override
    public boolean hasAttachment() {
        return (hasAttachment);
    }

    @Override
    public boolean isIncludeArchived() {
        return (includeArchived);
    }

    @Override
    public boolean isCompleted() {
        return (completed);
    }

    @Override
    public boolean isReverseSort() {
        return (reverseSort);
    }

    @Override
    public void clearCreatedBy() {
        createdBy = "";
    }

    @Override
    public void setReverseSort(boolean value) {
        reverseSort = value;
    }

    @Override
    public void setCompleted(boolean value) {
        completed = value;
    }

    @Override
    public void setIncludeArchived(boolean value) {
        includeArchived = value;
    }

    @Override
    public void setHasAttachment(boolean value) {
        hasAttachment = value;
    }
}
