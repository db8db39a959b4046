package com.elvotra.android1.views.post;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.ProjectDaoProvider;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.generated.File2;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionQuestion;
import com.elvotra.android1.greendao.generated.PostActionReference;
import com.elvotra.android1.greendao.generated.PostActionTodo;
import com.elvotra.android1.greendao.generated.PostActionVote;
import com.elvotra.android1.greendao.generated.PostActionVoteOption;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.BitmapUtils;
import com.elvotra.android1.util.DateUtils;
import com.elvotra.android1.util.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines the list view adapter for posts, followed by a cell for adding a comment
 */
public class PostAdapter extends ArrayAdapter {
    /**
     * Source of the DAOs used for summaries, author names, answer avatars and voter lookups;
     * VoteClickListener also reaches it through the adapter to save votes.
     */
    final ProjectDaoProvider actions;
    /**
     * The same list given to the superclass, read by position in bindPostView; an entry may be
     * null.
     */
    final List items;
    /**
     * Receives reply requests from AnswerClickListener, which reads it through the adapter.
     */
    final PostActionListener listener;
    final Map downloaders;
    private final LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param list     the array list of {@link Post} item instances
     * @param listener the {@link PostActionListener} instance that defines the callback
     *                 methods to notify when special events occur in this list
     */
    public PostAdapter(Context context, List list, PostActionListener listener,
                       ProjectDaoProvider actions) {
        super(context, R.layout.post_item, list);
        items = list;
        this.listener = listener;
        this.actions = actions;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloaders = new HashMap<>();
    }

    @Override
    public int getCount() {
        // One extra position for the comment row, but only when there is at least one post: 3
        // posts give 4 rows, 0 posts give 0 rows and no comment row.
        return super.getCount() > 0 ? super.getCount() + 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // The last position is the comment row; with 3 posts getCount is 4, so positions 0 to 2
        // are posts and position 3 goes to bindCommentView.
        if (position != getCount() - 1)
            view = bindPostView(position, convertView, parent);
        else
            view = bindCommentView(convertView, parent);
        return view;
    }

    private View bindPostView(final int position, View convertView, ViewGroup parent) {
        View view;
        PostViewHolder holder;

        // The list mixes two row layouts, so a recycled view is reused only if its tag shows it
        // was built as a post row; otherwise a new row is inflated and tagged with a fresh holder.
        if (convertView != null && convertView.getTag() instanceof PostViewHolder) {
            view = convertView;
            holder = (PostViewHolder) convertView.getTag();
        } else {
            view = inflater.inflate(R.layout.post_item, parent, false);
            holder = createPostHolder(view);
            view.setTag(holder);
        }

        // The list is raw, so each entry is cast to Post.
        Post item = (Post) items.get(position);

        // A null entry still takes a position, but its row is hidden.
        if (item == null) {
            holder.root.setVisibility(View.GONE);
        } else {
            // Each reset drops the post's cached related lists so the getters used below reload
            // them on this bind instead of showing data cached earlier.
            item.resetRelations();
            item.resetUserPosts();
            item.resetTeamPosts();
            item.resetChildPosts();
            // Fetched once per bind and handed to every vote listener and to updateVoteButtons.
            final ElvotraUser user = AppController.getInstance().getUser();
            // Rows alternate: even positions are white, odd positions light grey.
            if (position % 2 == 0)
                holder.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            else
                holder.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey246));
            ViewStyler.setImportanceColor(getContext(), holder.importanceBar, item.getType());
            holder.creatorAvatar.setImageDrawable(BitmapUtils.getUserAvatarDrawable(item.getUser()));
            holder.creatorNameText.setText(getCurrentAccount().getFullName(item.getUser()));
            holder.usernameText.setText("@" + item.getUser().getTitle());
            // When the two timestamps are equal only the created line is shown; otherwise both
            // appear on separate lines.
            if (item.getCreatedAt().equals(item.getUpdatedAt()))
                holder.dateText.setText("Created: " + DateUtils.formatRelativeTime(item.getCreatedAt()));
            else
                holder.dateText.setText("Created: " + DateUtils.formatRelativeTime(item.getCreatedAt()) + "\n" +
                        "Updated: " + DateUtils.formatRelativeTime(item.getUpdatedAt()));
            // An empty summary hides the header; visibility is set in both branches because a
            // recycled row may carry the other state.
            String content = getCurrentUser().buildSummary(item);
            if (content.length() == 0)
                holder.headerText.setVisibility(View.GONE);
            else {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.headerText.setText(content);
            }
            holder.contentText.setText(item.getAddress());
            // Turns web addresses, emails, phone numbers and map addresses in the text into
            // clickable links.
            Linkify.addLinks(holder.contentText, Linkify.ALL);

            final PostActionTodo todo = item.getTodo();
            final PostActionQuestion question = item.getQuestion();
            final PostActionVote vote = item.getVote();

            // Cleared on every bind, since a recycled row still holds the previous post's action
            // views.
            holder.container.removeAllViews();
            if (todo != null) {
                holder.container.setVisibility(View.VISIBLE);
                if (holder.actionButton == null) {
                    holder.actionButton = (Button) inflater.inflate(R.layout.post_action_todo,
                            holder.container, false);
                }
                holder.container.addView(holder.actionButton);
                final Button button = holder.actionButton;
                ViewStyler.setDoneButtonStyle(getContext(), holder.actionButton, todo.getCompleted());
                // A new listener on each bind, so a click acts on the post now shown and not the
                // one this row showed before.
                holder.actionButton.setOnClickListener(new TodoClickListener(this, todo, button, item));
            } else if (question != null) {
                holder.container.setVisibility(View.VISIBLE);
                // Reloads the answer references before they are read.
                question.resetQuestions();
                boolean enabled = false;
                for (Object k : question.getQuestions()) {
                    final PostActionReference reference = (PostActionReference) k;
                    // Answers with an empty label get no row and do not count toward enabled.
                    if (reference.getLabel().isEmpty())
                        continue;
                    // Set once any labelled answer is the current user's.
                    enabled |= reference.getPostId().equals(AppController.getInstance().getCurrentUserId());
                    LinearLayout answer = (LinearLayout) inflater.inflate(R.layout.post_action_question_answer,
                            holder.container, false);
                    ImageView icon = (ImageView) answer.findViewById(R.id.postActionQuestionAnswerAvatar);
                    TextView text = (TextView) answer.findViewById(R.id.postActionQuestionAnswerTextView);
                    icon.setImageDrawable(BitmapUtils.getUserAvatarDrawable((ElvotraUser)
                            actions.getUserDao().loadByKey(reference.getPostId())));
                    text.setText(reference.getLabel());
                    holder.container.addView(answer);
                }
                // The answer button is styled by whether the current user has answered, and can be
                // clicked only while the question's enabled flag is false.
                Button button = (Button) inflater.inflate(R.layout.post_action_question_answer_button,
                        holder.container, false);
                ViewStyler.setAnswerButtonStyle(getContext(), button, enabled);
                button.setEnabled(!question.getEnabled());
                button.setOnClickListener(new AnswerClickListener(this, question, item));
                holder.container.addView(button);
                // This button flips the question's flag; its listener restyles holder.container
                // and this button after each click.
                Button button2 = (Button) inflater.inflate(R.layout.post_action_open_close_button,
                        holder.container, false);
                ViewStyler.setQuestionToggleStyle(getContext(), holder.container, button2, question.getEnabled());
                button2.setOnClickListener(new OpenCloseQuestionListener(this, question, holder, button2,
                        item));
                holder.container.addView(button2);
            } else if (vote != null) {
                holder.container.setVisibility(View.VISIBLE);
                vote.resetVotes();
                // voteButtons is rebuilt in the same order as vote.getVotes(), so index i of both
                // lists refers to the same option; updateVoteButtons and VoteClickListener rely on
                // this.
                holder.voteButtons.clear();
                for (Object k : vote.getVotes()) {
                    final PostActionVoteOption option = (PostActionVoteOption) k;
                    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.post_action_vote,
                            holder.container, false);
                    final Button button = (Button) layout.findViewById(R.id.postActionVoteButton);
                    button.setOnClickListener(new VoteClickListener(this, vote, user, option, holder,
                            item));
                    holder.voteButtons.add(button);
                    TextView title = (TextView) layout.findViewById(R.id.postActionVoteTextView);
                    title.setText(option.getText());
                    holder.container.addView(layout);
                }
                // Marks the buttons of the options the current user has voted for.
                updateVoteButtons(getContext().getResources(), user, vote.getVotes(), holder.voteButtons);
                Button button = (Button) inflater.inflate(R.layout.post_action_open_close_button,
                        holder.container, false);
                // Styled by the vote's disliked flag, which also decides whether option clicks are
                // accepted.
                ViewStyler.setVoteToggleStyle(getContext(), holder.container, button, vote.getDisliked());
                button.setOnClickListener(new OpenCloseVoteListener(this, vote, holder, button, item));
                holder.container.addView(button);
            } else
                holder.container.setVisibility(View.GONE);

            // Reloads the attachment list; when it is empty the old attachment views stay in place
            // but the whole layout is hidden.
            item.resetFiles();
            List attachments = item.getFiles();
            if (attachments.size() > 0) {
                holder.attachmentLayout.removeAllViews();
                for (Object u : attachments) {
                    File2 file = (File2) u;
                    AttachmentLayout attachment = (AttachmentLayout)
                            inflater.inflate(R.layout.post_attachment, holder.attachmentLayout, false);
                    ImageView thumbnail = (ImageView) attachment.findViewById(R.id.postAttachmentIcon);
                    TextView title = (TextView) attachment.findViewById(R.id.postAttachmentName);
                    TextView size = (TextView) attachment.findViewById(R.id.postAttachmentSize);
                    ProgressBar progress = (ProgressBar) attachment
                            .findViewById(R.id.postAttachmentDownloadProgressBar);
                    Button button = (Button) attachment.findViewById(R.id.postAttachmentButton);
                    // The icon is looked up by the file's type; a type missing from the map falls
                    // back to the generic file icon.
                    Integer resId = (Integer) AppController.getInstance().getFileIcons()
                            .get(file.getType());
                    thumbnail.setImageResource(resId == null ? R.drawable.file_other : resId);
                    title.setText(file.getPath());
                    // files stored on these services are downloaded before they are opened
                    boolean async = file.getUrl().equals("elvotra") || file.getUrl().equals("dropbox");
                    // The size label is shown only for a positive size; a size of 0 hides it.
                    if (file.getSize() > 0) {
                        size.setText(Formatter.formatFileSize(AppController.getInstance()
                                .getContext(), file.getSize()));
                        size.setVisibility(View.VISIBLE);
                    } else {
                        size.setVisibility(View.GONE);
                    }
                    // The progress bar shows only for download-first files that are not deleted;
                    // INVISIBLE still keeps its space in the layout.
                    if (!file.getDeleted() && async) {
                        progress.setVisibility(View.VISIBLE);
                    } else
                        progress.setVisibility(View.INVISIBLE);
                    // The attachment forwards download updates to a listener tied to this row's
                    // own progress bar.
                    attachment.setDownloadProgressListener(new ProgressBarListener(this, progress));
                    // Download-first files get a listener that downloads; all others get one that
                    // opens the file.
                    if (async) {
                        button.setOnClickListener(new DownloadAttachmentListener(this, file, attachment));
                    } else {
                        button.setOnClickListener(new OpenAttachmentListener(this, file, attachment));
                    }
                    holder.attachmentLayout.addView(attachment);
                }
                holder.attachmentLayout.setVisibility(View.VISIBLE);
            } else
                holder.attachmentLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Fills the trailing comment row, reusing a recycled view only if it was built as a comment
     * row.
     */
    private View bindCommentView(View convertView, ViewGroup parent) {
        View view;
        AddCommentViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof AddCommentViewHolder) {
            view = convertView;
            holder = (AddCommentViewHolder) convertView.getTag();
        } else {
            view = inflater.inflate(R.layout.post_add_comment, parent, false);
            holder = createCommentHolder(view);
            view.setTag(holder);
        }
        ElvotraUser user = AppController.getInstance().getUser();
        // With no signed-in user the avatar is not set, so a recycled row keeps its previous
        // image.
        if (user != null) {
            holder.avatar.setImageDrawable(BitmapUtils.getUserAvatarDrawable(user));
        }
        // The listener is replaced on each bind with one bound to this adapter.
        holder.button.setOnClickListener(new ReplyClickListener(this));
        return view;
    }

    /**
     * Pairs options and buttons by index, so both lists need the same length and order, as
     * bindPostView builds them. Each option's voters are reloaded; the button gets the selected
     * background and white text if the user is among them, otherwise the plain background and grey
     * text. With options A and B and the user only among B's voters, button 0 is plain and button
     * 1 selected.
     */
    final void updateVoteButtons(Resources resources, ElvotraUser user, List options, List buttons) {
        for (int i = 0; i < options.size(); i++) {
            PostActionVoteOption option = (PostActionVoteOption) options.get(i);
            final Button button = (Button) buttons.get(i);
            // Drops the option's cached voter references so a vote just saved by VoteClickListener
            // is seen.
            option.resetOptions();
            List voters = actions.getUserVoteOptionDao().toVoteOptionList(option.getOptions());
            if (voters.contains(user)) {
                button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vote_button_selected));
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vote_button));
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.grey52));
            }
        }
    }

    /**
     * Looks up each child view once per inflated row so rebinding skips repeated findViewById;
     * voteButtons starts empty and is filled while a vote is bound.
     */
    private PostViewHolder createPostHolder(View v) {
        final PostViewHolder postHolder = new PostViewHolder();
        postHolder.root = (RelativeLayout) v.findViewById(R.id.postCell);
        postHolder.importanceBar = (ImageView) v.findViewById(R.id.postCellImportanceBar);
        postHolder.creatorAvatar = (ImageView) v.findViewById(R.id.postCellCreatorAvatar);
        postHolder.creatorNameText = (TextView) v.findViewById(R.id.postCellCreatorName);
        postHolder.usernameText = (TextView) v.findViewById(R.id.postCellCreatorUsername);
        postHolder.dateText = (TextView) v.findViewById(R.id.postCellSubtitle);
        postHolder.headerText = (TextView) v.findViewById(R.id.postCellPostHeader);
        postHolder.contentText = (TextView) v.findViewById(R.id.postCellPostContent);
        postHolder.container = (ViewGroup) v.findViewById(R.id.postCellActionViewStub);
        postHolder.attachmentLayout = (LinearLayout) v.findViewById(R.id.postCellAttachmentsViewStub);
        postHolder.voteButtons = new ArrayList();
        return postHolder;
    }

    private AddCommentViewHolder createCommentHolder(View v) {
        AddCommentViewHolder commentHolder = new AddCommentViewHolder();
        commentHolder.avatar = (ImageView) v.findViewById(R.id.postAddCommentCellAvatar);
        commentHolder.button = (Button) v.findViewById(R.id.postAddCommentCellButton);
        return commentHolder;
    }

    /**
     * Returns the post DAO from actions, used here to build a post's summary.
     */
    private PostSync getCurrentUser() {
        return actions.getPostDao();
    }

    /**
     * Returns the user DAO from actions, used here for authors' full names.
     */
    private UserHelper getCurrentAccount() {
        return actions.getUserDao();
    }
}
