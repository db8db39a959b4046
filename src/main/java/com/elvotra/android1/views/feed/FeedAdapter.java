/*
 * Turns a list of posts into feed rows, with one extra header row at position 0. The feed state
 * decides the layouts: the tasks type uses the tasks header and task rows, and every other type
 * uses the standard header and post rows. A header view is inflated fresh on each request, and its
 * buttons are kept in fields. So the option listeners, the search listeners and the select methods
 * always act on the most recently built header. Post rows reuse recycled views through view
 * holders stored as tags, and each bind reloads its data from the post and the DAO source.
 */
package com.elvotra.android1.views.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.DaoSource;
import com.elvotra.android1.core.IndexMapper;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.UserTeamLink;
import com.elvotra.android1.util.BitmapUtils;
import com.elvotra.android1.util.DateUtils;
import com.elvotra.android1.util.ViewStyler;

import java.util.List;

public class FeedAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;

    /**
     * Feed state shared with the click listeners, which read flags from it and report option and
     * search changes to it.
     */
    final FeedView feedState;
    private final DaoSource dataProvider;
    private final IndexMapper dimensions;

    /**
     * Widgets from the latest header inflate; they stay null until a header is built, which the
     * select methods check for.
     */
    private Button headerOptionButton1;
    private Button headerOptionButton2;
    private RelativeLayout headerSearchBar;
    Button headerSearchToggle;
    private Button tasksOptionButton1;
    Button tasksOptionButton2;
    private RelativeLayout tasksSearchBar;
    Button tasksSearchToggle;
    /**
     * The same list given to the superclass; rows are read from it directly, shifted by one for
     * the header.
     */
    private final List items;

    public FeedAdapter(Context context, List objects, FeedView feedState, DaoSource dataProvider, IndexMapper dimensions) {

        super(context, R.layout.feed_item, objects);

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.feedState = feedState;
        this.dataProvider = dataProvider;
        this.dimensions = dimensions;
        this.items = objects;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    // One extra row for the header at position 0
    @Override
    public int getCount() {

        // An empty post list still yields one row, and position n maps to list index n - 1 in
        // getView.
        return super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // Header rows ignore convertView: both header builders inflate a new view each time and
        // set no tag, so a recycled header never passes the holder checks of the row builders.
        if (position == 0) {
            switch (this.feedState.getFeedType()) {

                case TASKS:
                    view = createTasksHeaderView(convertView, parent);
                    break;
                default:
                    view = createHeaderView(convertView, parent);
                    break;
            }
        } else {
            int itemPosition = position - 1;
            switch (this.feedState.getFeedType()) {
                case TASKS:
                    view = createTaskView(getItemAt(itemPosition), convertView, parent);
                    break;
                default:
                    view = createItemView(getItemAt(itemPosition), convertView, parent);
                    break;
            }
        }

        return view;
    }

    private View createHeaderView(View convertView, ViewGroup parent) {

        // Inflating without reuse gives the header's buttons new listeners and repaints them from
        // feedState every time the list redraws.
        View view = inflater.inflate(R.layout.feed_header, parent, false);

        headerOptionButton1 = (Button) view.findViewById(R.id.feedOptionButton1);
        headerOptionButton1.setOnClickListener(new SelectOptionOneListener(this));

        headerOptionButton2 = (Button) view.findViewById(R.id.feedOptionButton2);
        headerOptionButton2.setOnClickListener(new SelectOptionTwoListener(this));

        // While a search is active, both option buttons are fully transparent and disabled;
        // otherwise they are opaque and clickable.
        float alpha = feedState.isSearchActive() ? 0.0f : 1.0f;

        boolean clickable = !feedState.isSearchActive();

        headerOptionButton1.setAlpha(alpha);
        headerOptionButton1.setEnabled(clickable);
        headerOptionButton2.setAlpha(alpha);
        headerOptionButton2.setEnabled(clickable);

        Point size = feedState.getScreenSize();

        // The search bar's left edge sits 44 dp short of the screen's right edge, so only a 44 dp
        // strip is on screen; a 1080 px screen at density 3 puts it at x 948.
        int offscreenX = size.x - dimensions.dpToPx(44);

        headerSearchBar = (RelativeLayout) view.findViewById(R.id.feedHeaderSearchBar);
        headerSearchBar.setX(offscreenX);

        headerSearchToggle = (Button) view.findViewById(R.id.feedSearchToggleButton);
        // The toggle shows the clear icon during a search and the search icon otherwise, the same
        // rule SearchToggleListener applies on each click.
        headerSearchToggle.setBackground(feedState.isSearchActive() ? ContextCompat.getDrawable(getContext(), R.drawable.clear) : ContextCompat.getDrawable(getContext(), R.drawable.nav_bar_search));
        headerSearchToggle.setOnClickListener(new SearchToggleListener(this));

        // Restores the remembered option, so a rebuilt header shows the same selection.
        if (feedState.isFirstOptionSelected()) {
            selectFirstOption();
        } else {
            selectSecondOption();
        }

        return view;
    }

    private View createTasksHeaderView(View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.feed_header_tasks, parent, false);

        tasksOptionButton1 = (Button) view.findViewById(R.id.tasksOptionButton1);
        tasksOptionButton1.setOnClickListener(new TasksOptionOneListener(this));

        tasksOptionButton2 = (Button) view.findViewById(R.id.tasksOptionButton2);
        tasksOptionButton2.setOnClickListener(new TasksOptionTwoListener(this));

        // Each tasks option is restored on its own from the stored flags, so both, one or none can
        // appear selected.
        setTasksOption1Selected(feedState.isTasksOption1Selected());
        setTasksOption2Selected(feedState.isTasksOption2Selected());

        Point size = feedState.getScreenSize();

        int offscreenX = size.x - dimensions.dpToPx(44);

        tasksSearchBar = (RelativeLayout) view.findViewById(R.id.feedHeaderSearchBar);
        tasksSearchBar.setX(offscreenX);

        tasksSearchToggle = (Button) view.findViewById(R.id.feedSearchToggleButton);
        tasksSearchToggle.setBackground(feedState.isSearchActive() ? ContextCompat.getDrawable(getContext(), R.drawable.clear) : ContextCompat.getDrawable(getContext(), R.drawable.nav_bar_search));

        tasksSearchToggle.setOnClickListener(new SearchToggleClickListener(this));

        return view;
    }

    public void selectFirstOption() {
        // Both buttons must exist: before the first header is built this does nothing, and after
        // that it styles the latest header's buttons even if that header is off screen.
        if (headerOptionButton1 != null && headerOptionButton2 != null) {
            styleOptionButton(headerOptionButton1, true);
            styleOptionButton(headerOptionButton2, false);
        }
    }

    public void selectSecondOption() {
        if (headerOptionButton1 != null && headerOptionButton2 != null) {
            styleOptionButton(headerOptionButton1, false);
            styleOptionButton(headerOptionButton2, true);
        }
    }

    public void setTasksOption1Selected(boolean selected) {
        // The null check lets callers run before any tasks header exists.
        if (tasksOptionButton1 != null) {
            styleOptionButton(tasksOptionButton1, selected);
        }
    }

    public void setTasksOption2Selected(boolean selected) {
        if (tasksOptionButton2 != null) {
            styleOptionButton(tasksOptionButton2, selected);
        }
    }

    public void styleOptionButton(Button button, boolean selected) {
        if (selected) {
            button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.inbox_option_button_selected));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.inbox_option_button_unselected));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.grey179));
        }
    }

    private Post getItemAt(int position) {

        // The list is untyped, so every element must be a Post or this cast throws.
        Post post = (Post) items.get(position);

        // Clearing greenDAO's cached to-many lists makes the getters used while binding, such as
        // getFiles, getChildPosts and getUserPosts, query again, so each shown row reflects
        // current data.
        post.resetRelations();
        post.resetUserPosts();
        post.resetTeamPosts();
        post.resetChildPosts();
        post.resetFiles();
        post.resetPostFormats();

        return post;
    }

    private View createItemView(Post data, View convertView, ViewGroup parent) {

        ItemViewHolder viewHolder;
        // A recycled view is reused only when its tag is an ItemViewHolder and not a
        // CompactItemViewHolder; anything else, including untagged header views, gets a fresh
        // feed_item inflate.
        if (convertView == null || !(convertView.getTag() instanceof ItemViewHolder) || convertView.getTag() instanceof CompactItemViewHolder) {

            convertView = inflater.inflate(R.layout.feed_item, parent, false);
            viewHolder = new ItemViewHolder();

            findItemViews(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        bindItemView(viewHolder, data);

        return convertView;
    }

    private void bindItemView(ItemViewHolder viewHolder, Post data) {

        // Every field is set on each bind, including hidden ones, because a reused holder still
        // shows the previous post's values.
        ViewStyler.setImportanceColor(getContext(), viewHolder.importanceBar, data.getType());

        viewHolder.creatorAvatar.setImageDrawable(BitmapUtils.getUserAvatarDrawable(data.getUser()));

        viewHolder.attachmentIcon.setVisibility(data.getFiles().size() == 0 ? View.GONE : View.VISIBLE);

        viewHolder.actionIcon.setVisibility(View.GONE);

        viewHolder.header.setText(dataProvider.getPostDao().buildSummary(data));

        viewHolder.date.setText(DateUtils.formatShortDate(data.getUpdatedAt()));

        viewHolder.content.setText(data.getAddress());

        viewHolder.unreadIcon.setVisibility(data.getPinned() ? View.GONE : View.VISIBLE);

        // The footer counts child posts, so three children give "3 comments"; with none it is
        // cleared, so a reused row drops an older count.
        if (data.getChildPosts().size() > 0) {
            viewHolder.footer.setText(data.getChildPosts().size() + " comments");
        } else {
            viewHolder.footer.setText("");
        }
    }

    private View createTaskView(Post data, View convertView, ViewGroup parent) {

        TaskViewHolder viewHolder;
        PostSync postSync = dataProvider.getPostDao();

        // Task rows reuse any view tagged with a TaskViewHolder; other views are replaced by a
        // fresh feed_task inflate.
        if (convertView == null || !(convertView.getTag() instanceof TaskViewHolder)) {

            convertView = inflater.inflate(R.layout.feed_task, parent, false);
            viewHolder = findTaskViews(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TaskViewHolder) convertView.getTag();
        }

        ElvotraUser user = AppController.getInstance().getUser();

        ViewStyler.setImportanceColor(getContext(), viewHolder.importanceBar, data.getType());

        // The button is made visible first, because the last branch below may have hidden it on an
        // earlier bind of this recycled view.
        viewHolder.taskButton.setVisibility(View.VISIBLE);

        if (data.getTodo() != null) {
            viewHolder.root.setAlpha(data.getTodo().isDone() ? 0.5f : 1.0f);
            viewHolder.taskButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.feed_item_todo));
            viewHolder.taskButton.setSelected(data.getTodo().isDone());
            viewHolder.taskButton.setOnClickListener(new TodoCheckClickListener(this, data, viewHolder, postSync));
        } else if (data.getQuestion() != null) {
            boolean answered = postSync.hasAnswered(user, data.getQuestion());
            viewHolder.root.setAlpha(answered ? 0.5f : 1.0f);
            viewHolder.taskButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.feed_item_question));
            viewHolder.taskButton.setSelected(answered);
            viewHolder.taskButton.setOnClickListener(null);
        } else if (data.getVote() != null) {
            boolean checked = data.getVote().isChecked();
            viewHolder.root.setAlpha(checked ? 0.5f : 1.0f);
            viewHolder.taskButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.feed_item_vote));
            viewHolder.taskButton.setSelected(checked);
            viewHolder.taskButton.setOnClickListener(null);
        } else {
            // A post with no task kind keeps the button's space but hides it, and resets the alpha
            // left over from an earlier bind.
            viewHolder.root.setAlpha(1.0f);
            viewHolder.taskButton.setVisibility(View.INVISIBLE);
        }

        List assignees = data.getUserPosts();
        // Exactly one link shows that user's avatar, loaded by the link's team id; zero links or
        // several links fall back to the circular multiple-assignee image.
        if (assignees.size() == 1) {

            UserTeamLink link = (UserTeamLink) assignees.get(0);

            ElvotraUser assignee = (ElvotraUser) dataProvider.getUserDao().loadByKey(link.getTeamId());

            viewHolder.assigneeAvatar.setImageDrawable(BitmapUtils.getUserAvatarDrawable(assignee));
        } else {
            Bitmap source = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.multiple_assignee);

            viewHolder.assigneeAvatar.setImageBitmap(BitmapUtils.makeCircular(source));
        }
        viewHolder.content.setText(data.getAddress());
        // The footer uses the same summary text that post rows show in their header.
        viewHolder.footer.setText(postSync.buildSummary(data));

        return convertView;
    }

    /**
     * Fills an existing holder in place, whereas findTaskViews creates and returns its own.
     */
    private void findItemViews(ItemViewHolder viewHolder, View convertView) {

        viewHolder.root = (RelativeLayout) convertView.findViewById(R.id.feedCell);

        viewHolder.importanceBar = (ImageView) convertView.findViewById(R.id.feedCellImportanceBar);
        viewHolder.creatorAvatar = (ImageView) convertView.findViewById(R.id.feedCellCreatorAvatar);
        viewHolder.attachmentIcon = (ImageView) convertView.findViewById(R.id.feedCellHasAttachment);
        viewHolder.actionIcon = (ImageView) convertView.findViewById(R.id.feedCellActionIcon);
        viewHolder.header = (TextView) convertView.findViewById(R.id.feedCellPostHeader);
        viewHolder.date = (TextView) convertView.findViewById(R.id.feedCellPostDate);
        viewHolder.content = (TextView) convertView.findViewById(R.id.feedCellPostContent);
        viewHolder.unreadIcon = (ImageView) convertView.findViewById(R.id.feedCellUnreadIcon);
        viewHolder.footer = (TextView) convertView.findViewById(R.id.feedCellPostFooter);

    }

    private TaskViewHolder findTaskViews(View view) {

        TaskViewHolder holder = new TaskViewHolder();

        holder.root = (RelativeLayout) view.findViewById(R.id.feedTask);

        holder.importanceBar = (ImageView) view.findViewById(R.id.feedTaskImportanceBar);
        holder.taskButton = (Button) view.findViewById(R.id.feedTaskButton);
        holder.assigneeAvatar = (ImageView) view.findViewById(R.id.feedTaskAssigneeAvatar);
        holder.content = (TextView) view.findViewById(R.id.feedTaskContent);
        holder.footer = (TextView) view.findViewById(R.id.feedTaskFooter);

        return holder;
    }
}
