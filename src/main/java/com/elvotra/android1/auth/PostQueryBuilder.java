/*
 * Keeps the current post-list filter (search text, sort key and direction, unread and task flags)
 * and turns it into greenDAO queries over the local post tables. showMessage, setVisible and
 * applyFlags each reset that filter state. getUris then parses getTitle() with SearchQuery,
 * rebuilds the shared conditions list through addAllCriteria and its add*Filter helpers, and lists
 * the matching posts in the chosen order. Several helpers first resolve names to ids and then
 * narrow the result with an id IN condition. setLastModified and discard send the same title to a
 * PostListTask on the job manager and record that task's start date.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.core.auth.api.task.PostListTask;
import com.elvotra.android1.core.JobManagerProvider;
import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.core.Choice;
import com.elvotra.android1.core.DaoSource;
import com.elvotra.android1.core.DraftEditor;
import com.elvotra.android1.core.DraftKind;
import com.elvotra.android1.core.ListDaoProvider;
import com.elvotra.android1.core.NavigatorView;
import com.elvotra.android1.core.PostDraft;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.TextCallback;
import com.elvotra.android1.greendao.dao.PostActionAnswerHelper;
import com.elvotra.android1.greendao.dao.PostActionQuestionJsonDao;
import com.elvotra.android1.greendao.dao.PostActionTodoJsonDao;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.TagPostJsonDao;
import com.elvotra.android1.greendao.dao.TagSyncJsonDao;
import com.elvotra.android1.greendao.dao.TeamJsonDao;
import com.elvotra.android1.greendao.dao.TeamPostImporter;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserPostHelper;
import com.elvotra.android1.greendao.dao.UserTeamHelper;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraFileDao;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionDao;
import com.elvotra.android1.greendao.generated.ElvotraPostActionTodoDao;
import com.elvotra.android1.greendao.generated.ElvotraPostActionVoteDao;
import com.elvotra.android1.greendao.generated.ElvotraPostDao;
import com.elvotra.android1.greendao.generated.ElvotraTagDao;
import com.elvotra.android1.greendao.generated.ElvotraTeamDao;
import com.elvotra.android1.greendao.generated.ElvotraTeamPostDao;
import com.elvotra.android1.greendao.generated.ElvotraUserDao;
import com.elvotra.android1.greendao.generated.ElvotraUserPostDao;
import com.elvotra.android1.greendao.generated.ElvotraUserTeamDao;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PostQueryBuilder implements NavigatorView, PostDraft, DraftEditor {
    private TextCallback selection;
    private boolean flagged = false;
    private boolean loading;
    private boolean importantOnly = false;
    /**
     * Starts as true, so isSaving reports true until configureTasks stores the caller's choice.
     */
    private boolean assignedToMe = true;
    /**
     * When true, getConditionArray limits the list to posts with no parent post; setVisible is the
     * only method that sets it to true.
     */
    private boolean showUpdated;
    /**
     * Raw search text, to which getTitle may add the unread term; it is null until showMessage,
     * setVisible or applyFlags has run.
     */
    private String query;
    /**
     * Matched against the labels in getUris; any other value leaves the query unordered.
     */
    private String sortBy;
    /**
     * True makes getUris order ascending; false makes it order descending.
     */
    private boolean sortReversed;
    /**
     * Becomes TASKS only through configureTasks; setLastModified reads it to set the task flag on
     * PostListTask.
     */
    private DraftKind mode = DraftKind.POST;
    /**
     * Start date of the last PostListTask queued by setLastModified, returned by getDate; it is
     * null before the first call.
     */
    private Date lastRefresh;
    private final AppComponent daoSession;
    /**
     * Shared list of WHERE conditions; getConditionArray clears and refills it on each call, so it
     * only reflects the latest getUris.
     */
    private final List conditions = new ArrayList();
    private final ProfileInfo settings;
    private boolean unreadOnly;
    private final JobManagerProvider taskRunner;

    public PostQueryBuilder(JobManagerProvider taskRunner, ProfileInfo settings, AppComponent daoSession) {
        this.taskRunner = taskRunner;
        this.settings = settings;
        this.daoSession = daoSession;
    }

    @Override
    public boolean isReady() {
        return this.loading;
    }

    @Override
    public void setAutoSave(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isBusy() {
        return this.flagged;
    }

    @Override
    public void setActive(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public TextCallback getCallback() {
        return this.selection;
    }

    @Override
    public void setListener(TextCallback selection) {
        this.selection = selection;
    }

    /**
     * getDaoSource and getListDaoProvider both hand out the same daoSession object.
     */
    @Override
    public DaoSource getDaoSource() {
        return daoSession;
    }

    @Override
    public ListDaoProvider getListDaoProvider() {
        return daoSession;
    }

    @Override
    public void discard() {
        // Requests a list refresh with timestamp 0, which is passed to PostListTask unchanged.
        this.setLastModified(0);
    }

    @Override
    public void setLastModified(long timestamp) {
        // The task gets the effective title (including any unread term), the timestamp, whether
        // the list is in task mode, the user's company name and this builder.
        PostListTask l = new PostListTask(this.getTitle()
                , null, timestamp
                , this.mode.equals(DraftKind.TASKS), this.settings.getUser().getCompany().getName(), this);
        // The start date is read before the job is queued; getDate returns it afterwards.
        this.lastRefresh = l.getStartDate();
        this.taskRunner.getJobManager().addJob(l);
    }

    @Override
    public boolean isUnreadOnly() {
        return unreadOnly;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.unreadOnly = enabled;
    }

    @Override
    public boolean isLocked() {
        return importantOnly;
    }

    @Override
    public boolean isSaving() {
        return assignedToMe;
    }

    @Override
    public String getTitle() {
        // The unread term is added only once. Example: with unreadOnly set, "" gives "is:unread",
        // "foo" gives "foo is:unread", and "is:unread foo" stays as it is.
        return this.unreadOnly && !this.query.contains("is:unread") ? (query.isEmpty() ? "is:unread" : query + " is:unread") : this.query;
    }

    @Override
    public DraftKind getType() {
        return this.mode;
    }

    /**
     * Puts "+" and the settings token in front of the filter. Example: token "abc" turns "" into
     * "+abc" and "x" into "+abc x". With an empty token the filter comes back unchanged.
     */
    private String addFilterPrefix(String filter) {
        if (!settings.getToken().isEmpty()) {
            String newFilter = "+" + settings.getToken();
            if (filter.isEmpty()) {
                filter = newFilter;
            } else {
                newFilter += " " + filter;
                filter = newFilter;
            }
        }

        return filter;
    }

    /**
     * Switches to a plain search: the unread filter is off, there is no parent-post limit and the
     * mode is POST. The sortedAscending argument is stored as sortReversed, which getUris reads as
     * ascending order.
     */
    @Override
    public void showMessage(String searchTerms, String sortBy, boolean sortedAscending) {
        this.unreadOnly = false;
        this.query = searchTerms;
        this.sortBy = sortBy;
        this.sortReversed = sortedAscending;
        this.showUpdated = false;
        this.mode = DraftKind.POST;
    }

    /**
     * Sets up the default list: the query is only the token prefix, the newest updates come first,
     * and only posts without a parent post are shown.
     */
    @Override
    public void setVisible(boolean showUnreadOnly) {
        this.unreadOnly = showUnreadOnly;
        this.query = addFilterPrefix("");
        this.sortBy = "Last updated";
        this.sortReversed = false;
        this.showUpdated = true;
        this.mode = DraftKind.POST;
    }

    private void configureTasks(String query, boolean assignedToMe, boolean importantOnly) {
        this.unreadOnly = false;
        this.assignedToMe = assignedToMe;
        this.importantOnly = importantOnly;
        this.query = "undone:#" + query;
        if (assignedToMe) {
            this.query += ":@me";
        }

        this.sortBy = importantOnly ? "Importance" : "Last updated";
        this.sortReversed = false;
        this.showUpdated = false;
        this.mode = DraftKind.TASKS;
    }

    @Override
    public void applyFlags(boolean showTasksAssignedToMeOnly, boolean showTasksWithImportanceOnly) {
        // Task lists always use the "action" hashtag, so only the two flags vary.
        this.configureTasks("action", showTasksAssignedToMeOnly, showTasksWithImportanceOnly);
    }

    private WhereCondition[] getConditionArray() {
        // Clearing first is needed because conditions is a field; otherwise filters from earlier
        // calls would pile up and be ANDed into later queries.
        this.conditions.clear();
        if (this.showUpdated) {
            this.conditions.add(ElvotraPostDao.Properties.parentPostIdProperty.isNull());
        }

        this.addAllCriteria();
        // The array is sized to the list, so toArray fills it with exactly one entry per
        // condition.
        WhereCondition[] queryParams = new WhereCondition[this.conditions.size()];
        return (WhereCondition[]) this.conditions.toArray(queryParams);
    }

    @Override
    public Date getDate() {
        return this.lastRefresh;
    }

    @Override
    public List getUris() {
        // where() ANDs the non-null id condition with every entry of the array, so each added
        // filter can only narrow the result.
        QueryBuilder qb = this.daoSession.getPostDao().queryBuilder().where(ElvotraPostDao.Properties.idProperty.isNotNull(), this.getConditionArray());
        // Each label maps to one column, and sortReversed flips descending to ascending. Example:
        // "Importance" with sortReversed false lists the highest importanceKey first.
        switch (this.sortBy) {
            case "Last updated":
                if (this.sortReversed) {
                    qb.orderAsc(ElvotraPostDao.Properties.dateUpdatedProperty);
                } else {
                    qb.orderDesc(ElvotraPostDao.Properties.dateUpdatedProperty);
                }
                break;
            case "Date created":
                if (this.sortReversed) {
                    qb.orderAsc(ElvotraPostDao.Properties.dateCreatedProperty);
                } else {
                    qb.orderDesc(ElvotraPostDao.Properties.dateCreatedProperty);
                }
                break;
            case "Due date":
                if (this.sortReversed) {
                    qb.orderAsc(ElvotraPostDao.Properties.dateDueProperty);
                } else {
                    qb.orderDesc(ElvotraPostDao.Properties.dateDueProperty);
                }
                break;
            case "Importance":
                if (this.sortReversed) {
                    qb.orderAsc(ElvotraPostDao.Properties.importanceKeyProperty);
                } else {
                    qb.orderDesc(ElvotraPostDao.Properties.importanceKeyProperty);
                }
                break;
            default:
                break;
        }

        return qb.list();
    }

    /**
     * Parses the effective title with SearchQuery, using the current user's title, and appends
     * filters to conditions. The company condition always comes first. For user filters the
     * personal flag wins; otherwise a non-empty any-user term replaces the from, to and mention
     * filters.
     */
    private void addAllCriteria() {
        String userName = this.settings.getUser().getTitle();
        SearchQuery parameters = new SearchQuery(this.getTitle(), userName);
        Choice removeWithOutTags = parameters.getReadState();
        boolean assignedToMe = parameters.isPersonal();
        String anyGroup = parameters.getAnyText();
        String with = parameters.getFromUser();
        String to = parameters.getToUser();
        List cc = parameters.getCategories();
        Choice bcc = parameters.getDoneState();
        List flag = parameters.getFlags();
        List tag = parameters.getHashtags();
        List directAddressee = parameters.getMentions();
        List baseTagCondition = parameters.getPlusTags();
        List linkSelector = parameters.getKeywords();
        boolean removeWithOutLinks = parameters.hasFile();
        boolean removeWithOutFiles = parameters.showsArchived();
        Long company = this.settings.getUser().getCompanyId();
        // Every query is tied to the current user's company, so the other filters only search
        // within it.
        this.conditions.add(ElvotraPostDao.Properties.companyIdProperty.eq(company));
        this.addStateFilter(removeWithOutTags);
        if (baseTagCondition.size() > 0) {
            this.addTeamFilter(baseTagCondition, company);
        }

        // The mention ids are resolved before the branch because addTagFilter also needs them,
        // even when the personal or any-user branch is taken.
        List directRecipients = this.findUserIds(directAddressee, company);
        // Personal mode ANDs two filters: the current user created the post, and the post id is
        // among the ids linked to that user. If no linked ids are found, only the creator filter
        // applies.
        if (assignedToMe) {
            userName = this.settings.getUser().getTitle();
            this.addAssigneeFilter(userName, company);
            this.addPostIdFilter(this.findUserPostIds(userName, company));
        } else if (anyGroup.isEmpty()) {
            if (!with.isEmpty()) {
                this.addAssigneeFilter(with, company);
            }

            if (!to.isEmpty()) {
                this.addPostIdFilter(this.findUserPostIds(to, company));
            }

            if (directAddressee.size() > 0) {
                this.addMemberPostFilter(directRecipients);
            }
        } else {
            this.addUserFilter(anyGroup, company);
        }

        if (cc.size() > 0) {
            this.addTagFilter(cc, directRecipients, bcc, company);
        }

        if (flag.size() > 0) {
            this.addExcludedTagFilter(flag, company);
        }

        if (tag.size() > 0) {
            this.addIncludedTagFilter(tag, company);
        }

        if (linkSelector.size() > 0) {
            this.addTextFilter(linkSelector, company);
        }

        if (removeWithOutLinks) {
            this.addFileFilter(company);
        }

        if (!removeWithOutFiles) {
            this.markNoFilter();
        }

    }

    private void addStateFilter(Choice removeWithOutTags) {
        // Only Choice.NO adds a condition (read is false); any other choice leaves the read state
        // open.
        if (removeWithOutTags == Choice.NO) {
            this.conditions.add(ElvotraPostDao.Properties.readProperty.eq(Boolean.valueOf(false)));
        }

    }

    /**
     * Unknown team names add nothing. The posts of all matched teams are merged into one id
     * filter.
     */
    private void addTeamFilter(List baseTagCondition, Long company) {
        TeamJsonDao projectHelper = this.daoSession.getTeamDao();
        TeamPostImporter projectPostHelper = this.daoSession.getTeamPostDao();
        ArrayList projectIds = new ArrayList();
        Iterator nameIterator = baseTagCondition.iterator();

        while (nameIterator.hasNext()) {
            String projectName = (String) nameIterator.next();
            String projectPrefix = "";
            // A team may be given as "name(prefix)"
            int p0 = projectName.indexOf("(");
            int p1 = projectName.indexOf(")");
            if (p0 != -1 && p1 != -1) {
                projectPrefix = projectName.substring(p0 + 1, p1);
                projectName = projectName.substring(0, p0);
            }

            // The name, prefix and company must all match; a team that is not found is skipped.
            Team project = (Team) projectHelper.queryBuilder().where(ElvotraTeamDao.Properties.CompanyId.eq(company)
                    , ElvotraTeamDao.Properties.Name.eq(projectName)
                            , ElvotraTeamDao.Properties.Prefix.eq(projectPrefix)).build().unique();
            if (project != null) {
                projectIds.add(project.getId());
            }
        }

        // If the loaded list is empty, addPostIdFilter adds no condition, so the team terms do not
        // narrow the list.
        this.addPostIdFilter(projectPostHelper.loadPosts(ElvotraTeamPostDao.Properties.TeamId.in(projectIds)));
    }

    /**
     * Adds a single OR condition: the named user created the post, or the post id is among that
     * user's linked ids. A name not found in the company adds nothing.
     */
    private void addUserFilter(String anyGroup, Long company) {
        UserHelper userHelper = this.daoSession.getUserDao();
        PostSync postHelper = this.daoSession.getPostDao();
        ElvotraUser user = (ElvotraUser) userHelper.queryBuilder().where(ElvotraUserDao.Properties.Username.eq(anyGroup)
                , ElvotraUserDao.Properties.CompanyId.eq(company)).build().unique();
        if (user != null) {
            this.conditions.add(postHelper.queryBuilder().or(ElvotraPostDao.Properties.creatorIdProperty.eq(user.getId())
                    , ElvotraPostDao.Properties.idProperty.in(this.findUserPostIds(anyGroup, company))));
        }

    }

    private void addFileFilter(Long company) {
        // Narrows the list to the post ids that queryFiles returns for the company's files; an
        // empty result leaves the list unrestricted.
        this.addPostIdFilter(this.daoSession.getFileDao().queryFiles(ElvotraFileDao.Properties.CompanyId.eq(company)));
    }

    /**
     * Filters on the creator id of the user with this username in the company; a name that is not
     * found adds nothing.
     */
    private void addAssigneeFilter(String author, Long company) {
        UserHelper userHelper = this.daoSession.getUserDao();
        ElvotraUser user = (ElvotraUser) userHelper.queryBuilder().where(ElvotraUserDao.Properties.Username.eq(author), ElvotraUserDao.Properties.CompanyId.eq(company)).build().unique();
        if (user != null) {
            this.conditions.add(ElvotraPostDao.Properties.creatorIdProperty.eq(user.getId()));
        }

    }

    /**
     * Returns the ids that queryUserPosts gives for the named user, or an empty list when that
     * user is not in the company.
     */
    private List findUserPostIds(String author, Long company) {
        UserHelper userHelper = this.daoSession.getUserDao();
        UserPostHelper userPostHelper = this.daoSession.getUserPostDao();
        ArrayList userIds = new ArrayList();
        ElvotraUser user = (ElvotraUser) userHelper.queryBuilder().where(ElvotraUserDao.Properties.Username.eq(author), ElvotraUserDao.Properties.CompanyId.eq(company)).build().unique();
        if (user != null) {
            userIds.addAll(userPostHelper.queryUserPosts(ElvotraUserPostDao.Properties.UserId.eq(user.getId())));
        }

        return userIds;
    }

    /**
     * Names that match no user in the company are dropped, and a null list gives an empty result.
     * Example: ["a", "b"] with only "a" present yields a list with a's id alone.
     */
    private List findUserIds(List directAddressee, Long company) {
        UserHelper userHelper = this.daoSession.getUserDao();
        ArrayList userIds = new ArrayList();
        if (directAddressee != null) {
            Iterator memberPostIds = directAddressee.iterator();

            while (memberPostIds.hasNext()) {
                String user = (String) memberPostIds.next();
                ElvotraUser foundUser = (ElvotraUser) userHelper.queryBuilder().where(ElvotraUserDao.Properties.Username.eq(user), ElvotraUserDao.Properties.CompanyId.eq(company)).build().unique();
                if (foundUser != null) {
                    userIds.add(foundUser.getId());
                }
            }
        }

        return userIds;
    }

    /**
     * Merges posts of the teams these users belong to with posts linked to the users directly; the
     * HashSet drops ids found both ways.
     */
    private void addMemberPostFilter(List directRecipients) {
        UserPostHelper userPostHelper = this.daoSession.getUserPostDao();
        TeamPostImporter projectPostHelper = this.daoSession.getTeamPostDao();
        UserTeamHelper userTeamHelper = this.daoSession.getUserTeamDao();
        HashSet memberPostIds = new HashSet();
        List projectMemberIds = userTeamHelper.queryUserTeams(ElvotraUserTeamDao.Properties.UserId.in(directRecipients));
        memberPostIds.addAll(projectPostHelper.loadPosts(ElvotraTeamPostDao.Properties.TeamId.in(projectMemberIds)));
        memberPostIds.addAll(userPostHelper.queryUserPosts(ElvotraUserPostDao.Properties.UserId.in(directRecipients)));
        this.addPostIdFilter(memberPostIds);
    }

    private void addTagFilter(List cc, List directRecipients, Choice bcc, Long company) {
        TagSyncJsonDao tagHelper = this.daoSession.getTagSyncDao();
        HashSet eventIds = new HashSet();

        for (String question : (List<String>) cc) {
            // Only tags known for the company are taken into account
            if ((Tag) tagHelper.queryBuilder().where(ElvotraTagDao.Properties.Name.eq(question), ElvotraTagDao.Properties.CompanyId.eq(company)).build().unique() != null) {
                switch (question) {
                    case "todo": {
                        PostActionTodoJsonDao todoHelper = this.daoSession.getPostActionTodoDao();
                        WhereCondition todoCondition;
                        if (bcc == Choice.NO) {
                            WhereCondition[] todoConditions = new WhereCondition[]{ElvotraPostActionTodoDao.Properties.CompanyId.eq(company), ElvotraPostActionTodoDao.Properties.Done.eq(Boolean.valueOf(false))};
                            todoCondition = this.combineVarargs(this.daoSession.getPostActionTodoDao().queryBuilder(), todoConditions);
                        } else if (bcc == Choice.YES) {
                            WhereCondition[] todoConditions = new WhereCondition[]{ElvotraPostActionTodoDao.Properties.CompanyId.eq(company), ElvotraPostActionTodoDao.Properties.Done.eq(Boolean.valueOf(true))};
                            todoCondition = this.combineVarargs(this.daoSession.getPostActionTodoDao().queryBuilder(), todoConditions);
                        } else {
                            todoCondition = ElvotraPostActionTodoDao.Properties.CompanyId.eq(company);
                        }

                        eventIds.addAll(todoHelper.queryEntities(todoCondition));
                        break;
                    }
                    case "question": {
                        PostActionAnswerHelper questionAnswerHelper = this.daoSession.getPostActionQuestionAnswerDao();
                        WhereCondition answerCondition;
                        if (bcc == Choice.NO) {
                            // selectConditions builds one condition per entry of directRecipients
                            // and ORs them. NO matches an empty label, YES a non-empty one, and
                            // any other choice ignores the label.
                            answerCondition = this.selectConditions(directRecipients, this.daoSession.getPostActionQuestionAnswerDao().queryBuilder(), new EmptyAnswerCondition(this, questionAnswerHelper));
                        } else if (bcc == Choice.YES) {
                            answerCondition = this.selectConditions(directRecipients, this.daoSession.getPostActionQuestionAnswerDao().queryBuilder(), new NonEmptyAnswerCondition(this, questionAnswerHelper));
                        } else {
                            answerCondition = this.selectConditions(directRecipients, this.daoSession.getPostActionQuestionAnswerDao().queryBuilder(), new AnswerIdCondition(this));
                        }

                        // With no mentions the combined condition is null, so the question tag
                        // adds nothing.
                        if (answerCondition != null) {
                            PostActionQuestionJsonDao questionHelper = this.daoSession.getPostActionQuestionDao();
                            // The answer results are matched against question Id, and the values
                            // returned join the pool.
                            List answerIds = questionAnswerHelper.queryAnswers(answerCondition);
                            eventIds.addAll(questionHelper.queryEntities(ElvotraPostActionQuestionDao.Properties.Id.in(answerIds)));
                        }
                        break;
                    }
                    case "vote": {
                        WhereCondition voteCondition;
                        if (bcc == Choice.NO) {
                            // NO matches Done equal to 0, YES any other value, and any other
                            // choice every row whose Done is not null.
                            voteCondition = ElvotraPostActionVoteDao.Properties.Done.eq(Integer.valueOf(0));
                        } else if (bcc == Choice.YES) {
                            voteCondition = ElvotraPostActionVoteDao.Properties.Done.notEq(Integer.valueOf(0));
                        } else {
                            voteCondition = ElvotraPostActionVoteDao.Properties.Done.isNotNull();
                        }

                        if (voteCondition != null) {
                            eventIds.addAll(this.daoSession.getPostActionVoteDao().queryEntities(voteCondition));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // An empty pool adds no condition, for example when none of the listed tags exist for the
        // company.
        this.addPostIdFilter(eventIds);
    }

    /**
     * Each flag name resolves through TagLookupCondition to a TagId condition. The conditions are
     * ORed, and the tag-post results feed an id filter. If no name resolves, nothing is added.
     */
    private void addExcludedTagFilter(List flag, Long company) {
        TagSyncJsonDao tagHelper = this.daoSession.getTagSyncDao();
        TagPostJsonDao tagPostHelper = this.daoSession.getTagPostDao();
        WhereCondition postConditions = this.selectConditions(flag, this.daoSession.getTagSyncDao().queryBuilder(), new TagLookupCondition(this, tagHelper, company));
        if (postConditions != null) {
            this.addPostIdFilter(tagPostHelper.queryEntities(postConditions));
        }

    }

    /**
     * A post passes if it carries any of the given hashtags. Names resolve through
     * TagLinkCondition and are ORed, and the linked post ids become an id filter. Names that do
     * not resolve are skipped.
     */
    private void addIncludedTagFilter(List tag, Long company) {
        TagSyncJsonDao tagHelper = this.daoSession.getTagSyncDao();
        TagPostJsonDao tagPostHelper = this.daoSession.getTagPostDao();
        WhereCondition postConditions = this.selectConditions(tag, this.daoSession.getTagSyncDao().queryBuilder(), new TagLinkCondition(this, tagHelper, company));
        if (postConditions != null) {
            this.addPostIdFilter(tagPostHelper.queryEntities(postConditions));
        }

    }

    /**
     * Each keyword becomes (company AND content LIKE %keyword%), and the keywords are ORed.
     * Example: ["foo", "bar"] matches posts containing either word.
     */
    private void addTextFilter(List linkSelector, Long company) {
        ArrayList conditions = new ArrayList();
        Iterator textIterator = linkSelector.iterator();

        while (textIterator.hasNext()) {
            String text = (String) textIterator.next();
            WhereCondition[] textConditions = new WhereCondition[]{ElvotraPostDao.Properties.companyIdProperty.eq(company), ElvotraPostDao.Properties.contentProperty.like("%" + text + "%")};
            conditions.add(this.combineVarargs(this.daoSession.getPostDao().queryBuilder(), textConditions));
        }

        PostSync postHelper = this.daoSession.getPostDao();
        // loadAll returns the ids of the matching posts, and they are then added as one id filter.
        List postIds = postHelper.loadAll(this.combineConditions(postHelper.queryBuilder(), conditions));
        this.addPostIdFilter(postIds);
    }

    private void markNoFilter() {
    }

    /**
     * Null results from the factory are skipped and the rest are ORed by combineConditions. An
     * empty list, or one where every result is null, gives null.
     */
    private WhereCondition selectConditions(List baseTagCondition, QueryBuilder queryBuilder, ConditionFactory conditionFactory) {
        ArrayList conditions = new ArrayList();
        Iterator valueIterator = baseTagCondition.iterator();

        while (valueIterator.hasNext()) {
            Object value = valueIterator.next();
            WhereCondition condition = conditionFactory.toCondition(value);
            if (condition != null) {
                conditions.add(condition);
            }
        }

        return this.combineConditions(queryBuilder, conditions);
    }

    /**
     * Joins the conditions with OR. Zero gives null and one is returned as it is. For four
     * conditions c0..c3 the call is or(c0, c1, [c2, c3]), because greenDAO's or needs two leading
     * arguments before the varargs tail.
     */
    private WhereCondition combineConditions(QueryBuilder postQueryBuilder, List conditions) {
        Object postConditions = null;
        if (conditions.size() == 1) {
            postConditions = (WhereCondition) conditions.get(0);
        } else if (conditions.size() == 2) {
            postConditions = postQueryBuilder.or((WhereCondition) conditions.get(0), (WhereCondition) conditions.get(1));
        } else if (conditions.size() > 2) {
            WhereCondition[] tail = new WhereCondition[conditions.size() - 2];
            postConditions = postQueryBuilder.or((WhereCondition) conditions.get(0), (WhereCondition) conditions.get(1), (WhereCondition[]) conditions.subList(2, conditions.size()).toArray(tail));
        }

        return (WhereCondition) postConditions;
    }

    /**
     * Works the same way as combineConditions but joins with AND. The arraycopy moves every
     * element after the first two into the tail; for three conditions the tail holds one.
     */
    private WhereCondition combineVarargs(QueryBuilder postQueryBuilder, WhereCondition... conditions) {
        Object postConditions = null;
        if (conditions.length == 1) {
            postConditions = conditions[0];
        } else if (conditions.length == 2) {
            postConditions = postQueryBuilder.and(conditions[0], conditions[1]);
        } else if (conditions.length > 2) {
            WhereCondition[] tail = new WhereCondition[conditions.length - 2];
            System.arraycopy(conditions, 2, tail, 0, tail.length);
            postConditions = postQueryBuilder.and(conditions[0], conditions[1], tail);
        }

        return (WhereCondition) postConditions;
    }

    private void addPostIdFilter(Collection ids) {
        // An empty collection adds nothing, so a lookup that finds no ids leaves the list
        // unrestricted instead of empty.
        if (ids.size() > 0) {
            this.conditions.add(ElvotraPostDao.Properties.idProperty.in(ids));
        }

    }
}
