/*
 * Opens an Edit/Delete/Cancel dialog when a comment row in the post list is tapped, and hands the
 * picked option to CommentOptionsListener.
 */
package com.elvotra.android1.views.post;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.elvotra.android1.greendao.generated.Post;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final PostFragment fragment;

    CommentItemClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Row 0 holds the post itself and the last row is also skipped, so only the rows between
        // them open the dialog. With 5 rows, positions 1 to 3 react.
        if (position > 0 && position < fragment.adapter.getCount() - 1) {
            final Post comment = (Post) fragment.adapter.getItem(position);
            // The same array goes to the option listener, which maps the tapped index back to
            // these labels.
            final String[] options = new String[]{"Edit", "Delete" , "Cancel"};
            
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("Comment options")
                    .setItems(options, new CommentOptionsListener(this, options, comment))
                    .show();
        }
    }

}
