/*
 * Feeds the search screen's list a fixed set of eleven rows, built from a SearchOptions object
 * rather than from the adapter's own list. getView chooses the layout and content by position. It
 * reuses a recycled row only when the row's tag holds the matching holder type, and it attaches a
 * listener that writes changes back to the options. The bind methods redraw single item rows from
 * the current options, and the clear listeners call them after emptying a value so that only that
 * row changes. Row positions here must match the position cases in OptionItemClickListener.
 */
package com.elvotra.android1.views.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elvotra.android1.R;

import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeSet;

public class SearchOptionsAdapter extends ArrayAdapter {
    private final LayoutInflater inflater;
    /**
     * Read when rows are bound, and written by the row listeners, which reach it through this
     * field.
     */
    final SearchOptions options;

    public SearchOptionsAdapter(Context context, SearchOptions options) {
        // The backing list stays empty because getCount and getView ignore it, so ArrayAdapter's
        // add and remove calls change nothing on screen.
        super(context, R.layout.search, new ArrayList());
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.options = options;
    }

    /**
     * Fixed at eleven rows: headers at 0 and 5, four item rows with clear buttons at 1 to 4, the
     * Sort by row at 6 and four toggles at 7 to 10.
     */
    @Override
    public int getCount() {
        return (11);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHeaderHolder headerHolder;
        SearchItemHolder itemHolder;
        ToggleHolder toggleHolder;
        OptionHolder optionHolder;

        // A recycled row may come from any of the four layouts, since ArrayAdapter reports a
        // single view type. Each holder getter therefore checks the tag type before reusing the
        // row.
        View newView = convertView;

        switch (position) {
          case 0:
            headerHolder = getHeaderHolder(newView, parent);
            headerHolder.textView.setText("Advanced search");
            newView = headerHolder.view;
            break;

          case 1:
            itemHolder = getItemHolder(newView, parent);
            bindTags(itemHolder);

            // setOnClickListener replaces the previous listener, so a recycled row never keeps a
            // listener tied to another row's holder.
            itemHolder.clearButton.setOnClickListener(new ClearTagsClickListener(this, itemHolder));
            newView = itemHolder.view;
            break;

          case 2:
            itemHolder = getItemHolder(newView, parent);
            bindTeams(itemHolder);

            itemHolder.clearButton.setOnClickListener(new ClearTeamsClickListener(this, itemHolder));
            newView = itemHolder.view;
            break;

          case 3:
            itemHolder = getItemHolder(newView, parent);
            bindAssignees(itemHolder);

            itemHolder.clearButton.setOnClickListener(new ClearAssigneesClickListener(this, itemHolder));
            newView = itemHolder.view;
            break;

          case 4:
            itemHolder = getItemHolder(newView, parent);
            bindCreatedBy(itemHolder);

            itemHolder.clearButton.setOnClickListener(new ClearCreatedByClickListener(this, itemHolder));
            newView = itemHolder.view;
            break;

          case 5:
            headerHolder = getHeaderHolder(newView, parent);
            headerHolder.textView.setText("Additional options");
            newView = headerHolder.view;
            break;

          case 6:
            optionHolder = getOptionHolder(newView, parent);
            optionHolder.labelTextView.setText("Sort by");
            optionHolder.valueTextView.setText(options.getSortBy() + " ");
            newView = optionHolder.view;
            break;

          case 7:
            toggleHolder = getToggleHolder(newView, parent);
            toggleHolder.textView.setText("Reverse sort");
            // setChecked does not fire the OnClickListener, so rebinding a row does not write the
            // value back to the options.
            toggleHolder.toggleButton.setChecked(options.isReverseSort());

            // The listener reads isChecked when clicked. ToggleButton flips its state before it
            // calls the click listener, so the new value is the one stored.
            toggleHolder.toggleButton.setOnClickListener(new ReverseSortClickListener(this, toggleHolder));
            newView = toggleHolder.view;
            break;

          case 8:
            toggleHolder = getToggleHolder(newView, parent);
            toggleHolder.textView.setText("Completed actions");
            toggleHolder.toggleButton.setChecked(options.isCompleted());

            toggleHolder.toggleButton.setOnClickListener(new CompletedClickListener(this, toggleHolder));
            newView = toggleHolder.view;
            break;

          case 9:
            toggleHolder = getToggleHolder(newView, parent);
            toggleHolder.textView.setText("Include archived posts");
            toggleHolder.toggleButton.setChecked(options.isIncludeArchived());

            toggleHolder.toggleButton.setOnClickListener(new IncludeArchivedClickListener(this, toggleHolder));
            newView = toggleHolder.view;
            break;

          case 10:
            toggleHolder = getToggleHolder(newView, parent);
            toggleHolder.textView.setText("Has attachment");
            toggleHolder.toggleButton.setChecked(options.hasAttachment());

            toggleHolder.toggleButton.setOnClickListener(new HasAttachmentClickListener(this, toggleHolder));
            newView = toggleHolder.view;
            break;
        }

        return (newView);
    }

    final void bindTags(SearchItemHolder holder) {
        SortedSet<String> values = new TreeSet();

        if (!options.getSelectedTag().isEmpty()) {
            values.add(options.getSelectedTag());
        }

        values.addAll(options.getTags());

        bindRow(holder, "Tags:", values);
    }

    final void bindTeams(SearchItemHolder holder) {
        bindRow(holder, "Teams:", options.getTeams());
    }

    final void bindAssignees(SearchItemHolder holder) {
        bindRow(holder, "Assignees:", options.getAssignees());
    }

    final void bindCreatedBy(SearchItemHolder holder) {
        StringBuilder sb = new StringBuilder();
        sb.append("Created by:");

        if (!options.getCreatedBy().isEmpty()) {
            sb.append(" ").append(options.getCreatedBy());
        }

        bindRowText(holder, sb.toString(), options.getCreatedBy().isEmpty());
    }

    /**
     * Joins the label and every value with single spaces, in the set's sorted order.
     */
    private void bindRow(SearchItemHolder holder, String label, SortedSet<String> values) {
        StringBuilder sb = new StringBuilder();
        sb.append(label);

        if (!values.isEmpty()) {
            for (String s : values) {
                sb.append(" ").append(s);
            }
        }

        bindRowText(holder, sb.toString(), values.isEmpty());
    }

    /**
     * An empty row is grey and its clear button is INVISIBLE, which hides the button but keeps its
     * space so the text does not shift.
     */
    private void bindRowText(SearchItemHolder holder, String text, boolean isEmpty) {
        holder.textView.setText(text);

        holder.textView.setTextColor(isEmpty ? ContextCompat.getColor(getContext(), R.color.grey128) : ContextCompat.getColor(getContext(), R.color.black));
        holder.clearButton.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inflates a fresh header row only when convertView is missing or holds another holder type,
     * and stores the new holder in the view's tag for later reuse.
     */
    private SearchHeaderHolder getHeaderHolder(View convertView, ViewGroup parent) {
        SearchHeaderHolder newHolder;

        if ((convertView == null) || !(convertView.getTag() instanceof SearchHeaderHolder)) {
            View newView = inflater.inflate(R.layout.search_header, parent, false);

            newHolder = new SearchHeaderHolder();
            newHolder.view = newView;
            newHolder.textView = (TextView) newView.findViewById(R.id.searchHeaderTextView);

            newView.setTag(newHolder);
        } else {
            newHolder = (SearchHeaderHolder) convertView.getTag();
        }

        return (newHolder);
    }

    /**
     * Uses the same reuse rule as getHeaderHolder, for the tag, team, assignee and creator rows.
     */
    private SearchItemHolder getItemHolder(View convertView, ViewGroup parent) {
        SearchItemHolder newHolder;

        if ((convertView == null) || !(convertView.getTag() instanceof SearchItemHolder)) {
            View newView = inflater.inflate(R.layout.search_item, parent, false);

            newHolder = new SearchItemHolder();
            newHolder.view = newView;
            newHolder.textView = (TextView) newView.findViewById(R.id.searchItemTextView);
            newHolder.clearButton = (Button) newView.findViewById(R.id.searchItemClearButton);

            newView.setTag(newHolder);
        } else {
            newHolder = (SearchItemHolder) convertView.getTag();
        }

        return (newHolder);
    }

    /**
     * Uses the same reuse rule, for the toggle rows at positions 7 to 10.
     */
    private ToggleHolder getToggleHolder(View convertView, ViewGroup parent) {
        ToggleHolder newHolder;

        if ((convertView == null) || !(convertView.getTag() instanceof ToggleHolder)) {
            View newView = inflater.inflate(R.layout.search_item_toggle, parent, false);

            newHolder = new ToggleHolder();
            newHolder.view = newView;
            newHolder.textView = (TextView) newView.findViewById(R.id.searchItemToggleTextView);
            newHolder.toggleButton = (ToggleButton) newView.findViewById(R.id.searchItemToggleButton);

            newView.setTag(newHolder);
        } else {
            newHolder = (ToggleHolder) convertView.getTag();
        }

        return (newHolder);
    }

    /**
     * Uses the same reuse rule, for the Sort by row.
     */
    private OptionHolder getOptionHolder(View convertView, ViewGroup parent) {
        OptionHolder newHolder;

        if ((convertView == null) || !(convertView.getTag() instanceof OptionHolder)) {
            View newView = inflater.inflate(R.layout.search_item_option, parent, false);

            newHolder = new OptionHolder();
            newHolder.view = newView;
            newHolder.labelTextView = (TextView) newView.findViewById(R.id.searchItemOptionLabelTextView);
            newHolder.valueTextView = (TextView) newView.findViewById(R.id.searchItemOptionValueTextView);

            newView.setTag(newHolder);
        } else {
            newHolder = (OptionHolder) convertView.getTag();
        }

        return (newHolder);
    }
}
