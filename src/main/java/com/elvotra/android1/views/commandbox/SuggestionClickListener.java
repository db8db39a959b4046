/*
 * Applies a tapped suggestion. Tags and users are inserted into the text by name or title through
 * the text watcher. A team is not inserted; it becomes the fragment's teamName, which
 * submitCommand later prepends as +name. Other item types are ignored.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;
import android.widget.AdapterView;

import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.PostTitleFormatter;

class SuggestionClickListener implements AdapterView.OnItemClickListener {

    final CommandBoxFragment fragment;

    SuggestionClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Reads the fragment's list, the same one the adapter shows, so position points at the
        // tapped row's item.
        Object o = fragment.suggestions.get(position);
        if (o instanceof Tag) {
            Tag tag = (Tag) o;
            fragment.textWatcher.insertSuggestion(tag.getName());
        } else if (o instanceof ElvotraUser) {
            ElvotraUser user = (ElvotraUser) o;
            fragment.textWatcher.insertSuggestion(user.getTitle());
        } else if (o instanceof Team) {
            Team team = (Team) o;
            // The team replaces any earlier choice and the title shows it formatted;
            // cancelSuggestion then ends the + word being typed.
            fragment.teamName = team.getDescription();
            fragment.titleView.setText(PostTitleFormatter.format(team.getDescription()));
            fragment.textWatcher.cancelSuggestion();
        }
    }
}
