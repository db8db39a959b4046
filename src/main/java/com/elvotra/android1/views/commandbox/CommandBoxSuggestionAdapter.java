/*
 * Turns the fragment's shared suggestion list into commandbox_suggestion rows, recycling row views
 * through a SuggestionViewHolder stored as each view's tag. Each row's content is chosen by the
 * runtime type of the item at that position, read from items.
 */
package com.elvotra.android1.views.commandbox;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.BitmapUtils;

import java.util.List;

/**
 * Renders a mixed suggestion list: Tag rows get a "#" title, ElvotraUser rows an "@" title plus an
 * avatar, Team rows a "+" title. Any other object renders as an empty row.
 */
public class CommandBoxSuggestionAdapter extends ArrayAdapter {

    protected final Activity activity;
    /**
     * Same list handed to ArrayAdapter, so super.getCount and items.get see the same entries.
     */
    public final List items;

    protected final LayoutInflater inflater;

    public CommandBoxSuggestionAdapter(Activity activity, List items) {

        super(activity, R.layout.commandbox_suggestion, items);

        this.activity = activity;
        this.items = items;

        // Inflater kept so getView can build rows without looking it up each time.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SuggestionViewHolder holder;

        // A new row is inflated once and its three views are cached in the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.commandbox_suggestion, parent, false);
            holder = new SuggestionViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.commandBoxSuggestionAvatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.commandBoxSuggestionTitle);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.commandBoxSuggestionSubtitle);
            convertView.setTag(holder);

        } else {

            // A recycled row reuses the cached views, so every branch below sets all the fields it
            // shows.
            holder = (SuggestionViewHolder) convertView.getTag();

        }

        Object obj = this.items.get(position);

        if(obj instanceof Tag) {
            Tag tag = (Tag)obj;
            // Hidden because a recycled row may have shown a user's avatar.
            holder.avatarView.setVisibility(View.GONE);
            holder.titleView.setText("#"+tag.getName());
            if (tag.getPriority() == 1) {
                switch (tag.getName()) {
                    case "todo":
                        holder.subtitleView.setText("Action for assigning a todo");
                        break;
                    case "question":
                        holder.subtitleView.setText("Action for asking a question");
                        break;
                    case "vote":
                        holder.subtitleView.setText("Action for holding a vote");
                        break;
                }
            } else if (tag.getPriority() == 2) {
                holder.subtitleView.setText("Importance");
            } else {
                holder.subtitleView.setText("Tag");
            }
        } else if (obj instanceof ElvotraUser) {
            ElvotraUser user = (ElvotraUser)obj;
            holder.avatarView.setVisibility(View.VISIBLE);
            Drawable avatar = BitmapUtils.getUserAvatarDrawable(user);
            holder.avatarView.setImageDrawable(avatar);
            holder.titleView.setText("@"+user.getTitle());
            // The full name comes from the user DAO of the AppController singleton's database
            // session.
            holder.subtitleView.setText(AppController.getInstance().getDbSession().getUserDao().getFullName(user));
        } else if (obj instanceof Team) {
            holder.avatarView.setVisibility(View.GONE);
            Team team = (Team)obj;
            // Shown by description with a + prefix; SuggestionClickListener stores that same
            // description as teamName.
            holder.titleView.setText("+"+team.getDescription());
            holder.subtitleView.setText("Team");
        } else {
            // All fields are cleared so an unknown item shows nothing left over from a recycled
            // row.
            holder.avatarView.setVisibility(View.GONE);
            holder.titleView.setText("");
            holder.subtitleView.setText("");
        }


        return convertView;
    }
}
