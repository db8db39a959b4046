/*
 * Shows the open attachments of the session's UriHandler as list rows with an icon, a label and a
 * formatted size. refresh() reloads the backing list from attachments.getGroups().getOpen().
 * getView binds each row through a cached AttachmentViewHolder and wires its remove button to an
 * AttachmentRemoveListener, which deletes the attachment and then calls refresh() again. Rows
 * always have the progress bar and action button hidden.
 */
package com.elvotra.android1.views.commandbox;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.UriHandler;
import com.elvotra.android1.greendao.generated.PostOutAttachment;

import java.util.ArrayList;

public class AttachmentAdapter extends ArrayAdapter<PostOutAttachment> {

    private final LayoutInflater inflater;
    private final UriHandler attachments;

    public AttachmentAdapter(Activity activity,
                             UriHandler attachments) {
        // The adapter starts empty, so rows appear only after refresh(). getView is overridden and
        // inflates its own row layout, so it never uses the layout passed here.
        super(activity, R.layout.post_attachment, new ArrayList<PostOutAttachment>());
        this.attachments = attachments;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void refresh() {
        // Notification is switched off so that clear() and addAll() don't each update the list;
        // the single notifyDataSetChanged() at the end redraws it once.
        setNotifyOnChange(false);
        clear();
        addAll(attachments.getGroups().getOpen());
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    private View bindView(int position, View view, ViewGroup parent) {
        AttachmentViewHolder holder;

        // A recycled view is reused only if its tag holds an AttachmentViewHolder. Otherwise a
        // fresh row is inflated, just as when no view is given.
        if (view == null) {
            view = inflater.inflate(R.layout.commandbox_attachment, parent, false);
            holder = createHolder(view);
            view.setTag(holder);
        } else if (view.getTag() instanceof AttachmentViewHolder) {
            holder = (AttachmentViewHolder)view.getTag();
        } else {
            view = inflater.inflate(R.layout.commandbox_attachment, parent, false);
            holder = createHolder(view);
            view.setTag(holder);
        }

        PostOutAttachment attachment = getItem(position);
        // The icon is looked up by file extension in the app-wide map; an extension with no entry
        // falls back to file_other.
        Integer resource = (Integer) AppController.getInstance().getFileIcons().get(attachment.getExtension());
        if (resource == null) resource = R.drawable.file_other;
        holder.icon.setImageResource(resource);
        holder.name.setText(attachment.getLabel());
        holder.size.setText(attachment.getFormattedSize());

        // A new listener is made on every bind, so a recycled row's remove button targets the
        // attachment it now shows, not the one it showed before.
        holder.removeButton.setOnClickListener(new AttachmentRemoveListener(this, attachment));
        holder.progressBar.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);

        return view;
    }

    /**
     * Looks up the six child views once per inflated row, so later binds of that row skip
     * findViewById.
     */
    private AttachmentViewHolder createHolder(View view) {
        AttachmentViewHolder holder = new AttachmentViewHolder();
        holder.icon = (ImageView) view.findViewById(R.id.cbAttachmentIcon);
        holder.name = (TextView) view.findViewById(R.id.cbAttachmentName);
        holder.size = (TextView) view.findViewById(R.id.cbAttachmentSize);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.cbAttachmentDownloadProgressBar);
        holder.removeButton = (Button) view.findViewById(R.id.cbAttachmentRemove);
        holder.actionButton = (Button) view.findViewById(R.id.cbAttachmentButton);
        return holder;
    }
}
