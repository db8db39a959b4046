/*
 * Shows a picker's choices as plain text rows, with each row's background marking whether that
 * choice is selected.
 */
package com.elvotra.android1.views.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvotra.android1.R;

import java.util.List;

/**
 * Each item is a Pair<String, Boolean>. The text is shown, and true paints the row elvotraBlue
 * while false paints it white.
 */
public class SelectItemAdapter extends ArrayAdapter {
    private final LayoutInflater inflater;

    public SelectItemAdapter(Context context, List items) {
        super(context, R.layout.select_item, items);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView;
        SelectItemHolder holder;

        Pair<String, Boolean> item;

        // Only one layout is used, so any recycled view already carries a SelectItemHolder in its
        // tag.
        if (convertView == null) {
            newView = inflater.inflate(R.layout.select_item, parent, false);

            holder = new SelectItemHolder();
            holder.textView = (TextView) newView.findViewById(R.id.selectItemTextView);

            newView.setTag(holder);
        } else {
            newView = convertView;
            holder = (SelectItemHolder) convertView.getTag();
        }

        // The cast is unchecked, so every item must be a Pair<String, Boolean> with a non-null
        // second value, because unboxing a null Boolean throws.
        item = (Pair<String, Boolean>) getItem(position);
        holder.textView.setText(item.first);

        // The background is set on every bind, so a recycled row never keeps the previous item's
        // color.
        newView.setBackgroundColor(item.second ? ContextCompat.getColor(getContext(), R.color.elvotraBlue) : ContextCompat.getColor(getContext(), R.color.white));

        return (newView);
    }
}
