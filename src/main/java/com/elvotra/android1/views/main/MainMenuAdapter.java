/*
 * Array adapter that draws two kinds of rows: section headers for HeaderMenuItem entries and full
 * menu rows for other MenuItem entries, each reusing a recycled view only when its tag holds the
 * matching holder. The colors are stored as resource ids through the setters and resolved on every
 * bind, so both setters must be called before the first menu row binds, because the fields start
 * at 0.
 */
package com.elvotra.android1.views.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.views.main.menu.HeaderMenuItem;
import com.elvotra.android1.views.main.menu.MenuItem;
import com.elvotra.android1.views.main.menu.TasksMenuItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainMenuAdapter extends ArrayAdapter {
    private int normalColor;
    private int highlightColor;

    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    public MainMenuAdapter(Context context, List<MenuItem> entries){
        // Resource id 0 goes to the superclass because getView is overridden and does its own
        // inflation.
        super(context, 0, entries);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = AppController.getInstance().getImageLoader();
    }

    public void setNormalColor(int colorRes) {
        this.normalColor = colorRes;
    }

    public void setHighlightColor(int colorRes) {
        this.highlightColor = colorRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position) instanceof HeaderMenuItem
                ? bindSectionHeader(((HeaderMenuItem)getItem(position)).getTitle(), convertView, parent)
                : bindMenuItem((MenuItem) getItem(position), convertView, parent);
    }

    private View bindMenuItem(final MenuItem item, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof MenuItemViewHolder) {
            holder = (MenuItemViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.main_menu_item, parent, false);
            holder = createItemHolder(convertView);
            convertView.setTag(holder);
        }

        // Visibility is reset first because a recycled row may have had its icon hidden. The order
        // is the loaded drawable, then a positive icon resource, and otherwise an invisible icon
        // that still takes its space.
        holder.icon.setVisibility(View.VISIBLE);
        if (item.loadIcon(getContext().getResources()) != null) {
            holder.icon.setBackground(item.loadIcon(getContext().getResources()));
        } else if (item.getIconRes() > 0) {
            holder.icon.setBackground(ContextCompat.getDrawable(getContext(), item.getIconRes()));
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        // A TasksMenuItem with rank 3 shows "Title (3)" and keeps the count button invisible,
        // while any other item with rank 3 shows a visible button labelled "3". With rank 0 the
        // button is blank and invisible.
        if(item instanceof TasksMenuItem && item.getRank() > 0) {
            holder.title.setText(item.getTitle() + " (" + item.getRank() + ")");
        } else {
            holder.title.setText(item.getTitle());
        }
        holder.countButton.setText(item.getRank() > 0 ? ("" + item.getRank()) : "");
        holder.countButton.setVisibility(!(item instanceof TasksMenuItem) && item.getRank() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.countButton.setOnClickListener(new CountClickListener(this, item));
        // Selected items hide their bottom border.
        holder.bottomBorder.setVisibility(item.isSelected() ? View.INVISIBLE : View.VISIBLE);

        // The current item gets the highlight color and the others the normal color, each resolved
        // from its resource id at this bind.
        convertView.setBackgroundColor(item.isCurrent() ? ContextCompat.getColor(getContext(), highlightColor) : ContextCompat.getColor(getContext(), normalColor));

        return convertView;
    }

    private View bindSectionHeader(String title, View convertView, ViewGroup parent) {
        SectionViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof SectionViewHolder) {
            holder = (SectionViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.main_menu_section_header, parent, false);
            holder = createSectionHolder(convertView);
            convertView.setTag(holder);
        }

        holder.title.setText(title);
        return convertView;
    }

    private MenuItemViewHolder createItemHolder(View convertView) {
        MenuItemViewHolder holder = new MenuItemViewHolder();
        holder.icon = (ImageView)convertView.findViewById(R.id.mainMenuListItemImageView);
        holder.title = (TextView)convertView.findViewById(R.id.mainMenuListItemTextView);
        holder.countButton = (Button)convertView.findViewById(R.id.mainMenuListItemCountButton);
        holder.bottomBorder = convertView.findViewById(R.id.mainMenuListItemBottomBorder);
        return holder;
    }

    private SectionViewHolder createSectionHolder(View convertView) {
        SectionViewHolder holder = new SectionViewHolder();
        holder.title = (TextView)convertView.findViewById(R.id.mainMenuSectionTextView);
        return holder;
    }

}
