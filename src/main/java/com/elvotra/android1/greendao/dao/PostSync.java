/*
 * Imports posts from JSON arrays into the greenDAO post table and keeps each post's dependent rows
 * in step with the JSON. importArray makes two passes. The first decides per object whether to
 * insert, update or skip by comparing versions, then flushes posts in transactions so new posts
 * get ids. The second attaches relations that need those ids: action rows, team, user and tag
 * links, files, a visibility flag and leaf-post ordering. The other public methods read or delete
 * a post together with those dependents.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.KeyedItem;
import com.elvotra.android1.greendao.json.base.ImportAction;
import com.elvotra.android1.greendao.json.base.ImportResult;
import com.elvotra.android1.greendao.json.base.JsonArrayImporter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.File2;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionQuestion;
import com.elvotra.android1.greendao.generated.PostActionReference;
import com.elvotra.android1.greendao.generated.PostActionTodo;
import com.elvotra.android1.greendao.generated.PostActionVote;
import com.elvotra.android1.greendao.generated.PostActionVoteOption;
import com.elvotra.android1.greendao.generated.PostFormat;
import com.elvotra.android1.greendao.generated.PostTagLink;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.TeamTagLink;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionAnswerDao;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionDao;
import com.elvotra.android1.greendao.generated.ElvotraPostActionTodoDao;
import com.elvotra.android1.greendao.generated.ElvotraPostActionVoteDao;
import com.elvotra.android1.greendao.generated.ElvotraPostDao;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserDao;
import com.elvotra.android1.greendao.generated.UserTeamLink;
import com.elvotra.android1.util.DateUtils;
import com.elvotra.android1.util.JsonUtils;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Importer for Post entities; the JsonArrayImporter hooks below route into this class's own
 * import, field and relation methods.
 */
public class PostSync extends JsonArrayImporter {

    /**
     * The session and its DAOs are fetched once in the constructor and shared by every import and
     * delete.
     */
    final DaoSession session;
    final ElvotraUserDao userDao;
    final ElvotraPostDao postDao;
    final ElvotraPostActionTodoDao todoDao;
    final ElvotraPostActionQuestionDao questionDao;
    final ElvotraPostActionQuestionAnswerDao answerDao;
    final ElvotraPostActionVoteDao voteDao;

    /**
     * Removes the post's dependent rows first; deleteChildren ends by deleting the post itself
     * through the base class.
     */
    @Override
    public void deleteEntity(Object obj) {
        Post post = (Post) obj;
        deleteChildren(post);
    }

    /**
     * Copies plain columns only; relations are left to afterImport.
     */
    @Override
    public void populate(Object obj, Object json) throws ParseException, JSONException {
        applyFields((Post) obj, (KeyedJson) json);
    }

    /**
     * Goes through the full two-pass import for a single object.
     */
    @Override
    public Object importEntity(Object json) {
        return loadEntity((KeyedJson) json);
    }

    /**
     * Rebuilds the action row, links, files and visibility flag for a post whose fields are
     * already stored.
     */
    @Override
    public void afterImport(Object obj, Object json) throws JSONException {
        applyRelations((Post) obj, (KeyedJson) json);
    }

    public PostSync(DaoSession session) {
        // Passes the post DAO, its id, company and key properties, and "key" as the key name to
        // the base importer; the two boolean flags are the base class's to interpret.
        super(Post.class, session.getPostDao(), ElvotraPostDao.Properties.idProperty,
                false, false,
                ElvotraPostDao.Properties.companyIdProperty, ElvotraPostDao.Properties.keyProperty, "key");

        this.session = session;
        this.userDao = session.getUserDao();
        this.postDao = session.getPostDao();
        this.todoDao = session.getPostActionTodoDao();
        this.questionDao = session.getPostActionQuestionDao();
        this.answerDao = session.getPostActionQuestionAnswerDao();
        this.voteDao = session.getPostActionVoteDao();
    }

    public Post loadEntity(KeyedJson json) {
        // Wrapping the object in a one-element array lets it take the same two passes as a batch.
        JSONArray array = new JSONArray();
        array.put(json.getJson());
        // A skipped post, one whose stored version is not older, leaves the list empty; the
        // stored post is returned then.
        List posts = importArray(array, json.getOwnerKey());
        return (Post) (posts.isEmpty() ? findByKey(readKey(json)) : posts.get(0));
    }

    /**
     * Returns only the inserted and updated posts; skipped objects, whose stored version is not
     * older, are left out of the result.
     */
    @Override
    public List importArray(JSONArray array, String accountKey) {
        try {
            // Used only for the elapsed-time log line at the end.
            Long start = new Date().getTime();

            // Collects entities to write in bulk; entities queued with addDelete are written with
            // updateInTx, and those queued with addInsert with insertInTx.
            PendingChangeTracker tracker = new PendingChangeTracker(this);
            List posts = JsonUtils.toList(array);
            // Maps each imported post to its source JSON so the second pass can reread it; HashMap
            // order is unspecified, so the second pass and the returned list follow no set order.
            Map map = new HashMap();

            for (Object object : posts) {
                try {
                    JSONObject json = (JSONObject) object;
                    ImportResult result = resolveAction(new KeyedJson(json, accountKey));
                    // SKIP results have no case here, so the post is neither queued nor mapped.
                    switch (result.action) {
                        case UPDATE:
                            tracker.addDelete(result.entity);
                            map.put(result.entity, json);
                            break;
                        case INSERT:
                            tracker.addInsert(result.entity);
                            map.put(result.entity, json);
                            break;
                    }
                } catch (JSONException | ParseException e) {
                    // Only the message is kept; the original exception is not chained.
                    throw new RuntimeException(e.getMessage());
                }
            }

            // Inserting first gives new posts their ids, which the link JSON and child lookups in
            // the second pass rely on.
            postDao.insertInTx((Iterable) tracker.takeInserts());
            postDao.updateInTx((Iterable) tracker.takeDeletes());

            // Second pass: relations need the posts to be stored first
            Set set = map.keySet();

            for (Object key : set) {
                Post post = (Post) key;
                // Each post is rebuilt against its own JSON and owner key, and any leaf posts or
                // placeholders it needs are queued on the same tracker.
                applyWithRelations(post, new KeyedJson((JSONObject) map.get(post), accountKey), tracker);
            }

            // Writes the placeholders and reparented leafs queued in the second pass, plus the
            // posts themselves with their updated flags.
            postDao.insertInTx((Iterable) tracker.takeInserts());
            postDao.updateInTx((Iterable) tracker.takeDeletes());
            Log2.logElapsed(start, "to process " + this.getClass().getSimpleName());
            return new ArrayList(map.keySet());
        } catch (JSONException | ParseException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * sortOrder holds the last imported version, because applyFields copies "version" into it. A
     * stored 5 against an incoming 6 updates; against an incoming 5 it skips; with no stored post
     * a new one is filled and marked for insert.
     */
    private ImportResult resolveAction(KeyedJson json) throws ParseException, JSONException {
        ImportResult result = null;
        Post post = (Post) findExisting(json);

        if (post != null) {
            // getLong throws JSONException when "version" is absent, which importArray rethrows as
            // a RuntimeException.
            Long version = json.getJson().getLong("version");

            // Only newer versions replace the stored post
            if (post.getSortOrder() < version) {
                updateExisting(post, json);
                result = new ImportResult(this, post, ImportAction.UPDATE);
            } else result = new ImportResult(this, null, ImportAction.SKIP);
        } else {
            post = new Post();
            applyFields(post, json);
            result = new ImportResult(this, post, ImportAction.INSERT);
        }
        return result;
    }

    /**
     * Refreshes a stored post in place and rewrites its relations straight away, before the batch
     * flush.
     */
    private void updateExisting(Post post, KeyedJson json) throws ParseException, JSONException {
        // A post with no parent is a top-level post; its stored children are checked against the
        // incoming "leafs" list.
        if (post.getParentId() == null) {
            List seqs = null;

            if (json.getJson().has("leafs"))
                seqs = JsonUtils.toList(json.getJson().getJSONArray("leafs"));

            List children = post.getChildPosts();

            // Child titles hold their keys, because applyFields puts the key in the title; a child
            // whose key is not listed is deleted. With a list of [a, b], a stored child c is
            // removed.
            if (seqs != null && seqs.size() > 0) {
                for (int i = 0; i < children.size(); i++) {
                    Post child = (Post) children.get(i);

                    if (!seqs.contains(child.getTitle()))
                        child.delete();
                }
            } else {
                // A missing or empty "leafs" list deletes every stored child.
                for (int i = 0; i < children.size(); i++) {
                    Post child = (Post) children.get(i);
                    child.delete();
                }
            }

            // Clears the cached child list so the next getChildPosts reloads it without the
            // deleted rows.
            post.resetChildPosts();
        } else {
            // For a child post, an incoming unread flag clears the parent's pinned flag.
            Post parent = post.getParent();
            if (json.getJson().getBoolean("unread"))
                parent.setPinned(false);
        }
        // Fields are applied after the child cleanup, and relations after the fields, so
        // applyRelations sees the new attributes.
        applyFields(post, json);
        applyRelations(post, json);
    }

    /**
     * Copies scalar columns from the JSON onto the post without saving it; the caller writes it.
     * Missing required keys make getString, getLong or getBoolean throw JSONException.
     */
    public void applyFields(Post post, KeyedJson json) throws ParseException, JSONException {
        JSONObject pJson = json.getJson();
        // Company and creator are both resolved within the owner account given by the KeyedJson.
        post.setCompany((Company) PostActionVoteJsonDao.getCompanyDao().findByKey(json.getOwnerKey()));
        // The title holds the post's key, read with the base class's key name; updateExisting
        // compares child titles against leaf keys on that basis.
        post.setTitle(pJson.getString(keyName));

        // Without "globalPostKey" the stored content is kept unchanged.
        if (pJson.has("globalPostKey")) {
            post.setContent(pJson.getString("globalPostKey"));
        }

        // Storing the version here is what lets resolveAction compare versions on the next import.
        post.setSortOrder(pJson.getLong("version"));
        post.setCreatedAt(DateUtils.parseDateTime(pJson.getString("creationDate")));
        post.setUpdatedAt(DateUtils.parseDateTime(pJson.getString("updateDate")));

        // dueAt is set only when empty, so it keeps the time of the first import through later
        // updates.
        if (post.getDueAt() == null) {
            Date date = new Date();
            post.setDueAt(date);
        }

        post.setUser(PostActionVoteJsonDao.getUserDao().loadUserByKey(pJson.getString("creator"), json.getOwnerKey()));
        // pinned is the inverse of "unread": unread true gives pinned false.
        post.setPinned(!pJson.getBoolean("unread"));
        post.setAddress(pJson.getString("content"));
        // Starts true; applyWithRelations lowers it for a top-level post with unresolved leafs.
        post.setImportant(true);

        // With no "attributes" object, summary, type, archived and publishedAt all keep their
        // previous values.
        if (pJson.has("attributes")) {
            JSONObject attributes = pJson.getJSONObject("attributes");
            if (attributes.has("priority")) {
                JSONObject prioritiesJson = attributes.getJSONObject("priority");
                String priority = prioritiesJson.getString("value");
                post.setSummary(priority);
                // Matching ignores case: "High" gives type 3. A value outside the four names
                // leaves type as it was, while summary still takes the raw text.
                if (priority.equalsIgnoreCase("low")) {
                    post.setType((byte) 1);
                } else if (priority.equalsIgnoreCase("medium")) {
                    post.setType((byte) 2);
                } else if (priority.equalsIgnoreCase("high")) {
                    post.setType((byte) 3);
                } else if (priority.equalsIgnoreCase("critical")) {
                    post.setType((byte) 4);
                }
                // archived follows the priority's "inherited" flag and is false when that flag is
                // absent.
                if (prioritiesJson.has("inherited")) {
                    post.setArchived(prioritiesJson.getBoolean("inherited"));
                } else {
                    post.setArchived(false);
                }
            } else {
                // Without a priority the post is reset to an empty summary, type 0 and not
                // archived.
                post.setSummary("");
                post.setType((byte) 0);
                post.setArchived(false);
            }

            // Only the first entry of time.dates is used; a missing or empty list clears
            // publishedAt.
            if (attributes.has("time") && attributes.getJSONObject("time").has("dates") && attributes.getJSONObject("time").getJSONArray("dates").length() > 0) {
                JSONObject jsonobj = attributes.getJSONObject("time").getJSONArray("dates").getJSONObject(0);
                String tms = jsonobj.getString("timestamp");
                // A timestamp of ten characters or fewer is parsed as a plain date; anything
                // longer is parsed as a date-time.
                Date date = tms.length() > 10 ? DateUtils.parseDateTime(tms) : DateUtils.parseDate(tms);
                post.setPublishedAt(date);
            } else {
                post.setPublishedAt(null);
            }
        }
    }

    /**
     * Second-pass step: rewrites relations, queues the post for update, and, for a top-level post,
     * orders its leafs.
     */
    public void applyWithRelations(Post post, KeyedJson json, PendingChangeTracker tracker) throws ParseException, JSONException {
        applyRelations(post, json);
        // The post is queued here so the flags set below, such as important, reach the database in
        // the final flush.
        tracker.addDelete(post);

        JSONObject pJson = json.getJson();

        // Only posts without "parentKey" own leafs.
        if (!pJson.has("parentKey")) {
            List seqs = null;
            boolean resolved = true;

            if (pJson.has("leafs"))
                seqs = JsonUtils.toList(pJson.getJSONArray("leafs"));

            // Each leaf's status is its index in "leafs". With leafs [a, b], where a is stored and
            // b is not, a gets status 0 and this parent, b becomes a placeholder with status 1,
            // and important ends false.
            if (seqs != null && seqs.size() > 0) {
                resolved = true;

                for (int i = 0; i < seqs.size(); i++) {
                    String key = (String) seqs.get(i);
                    Post leaf = (Post) findByKey(key);

                    // Unknown leafs get a placeholder until their data arrives
                    if (leaf == null) {
                        tracker.addInsert(createPlaceholder(key, i, post));
                        resolved = false;
                    } else {
                        // Stored leafs are reparented and reordered even when they already
                        // belonged to this post.
                        leaf.setStatus(i);
                        leaf.setParent(post);
                        tracker.addDelete(leaf);
                    }
                }
            }
            // important is true when every leaf was found or the list was absent or empty.
            post.setImportant(resolved);
        }
    }

    /**
     * Builds a minimal post for a leaf key not yet stored, so the parent's child list already has
     * the right number of entries.
     */
    private Post createPlaceholder(String key, int seq, Post parent) throws ParseException, JSONException {
        // The company's name is used as the owner key for the placeholder's lookups.
        String accountKey = parent.getCompany().getName();
        JSONObject leafJson = new JSONObject();
        leafJson.put("key", key);
        leafJson.put("accountKey", accountKey);
        leafJson.put("creator", "");
        leafJson.put("creationDate", "2000-01-01 00:00:00+0000");
        leafJson.put("updateDate", "2000-01-01 00:00:00+0000");
        // A version of -1 is below any version from zero up, so the first real import of this key
        // takes the update path in resolveAction.
        leafJson.put("version", -1);
        leafJson.put("content", "");
        leafJson.put("unread", false);
        // An empty attributes object drives applyFields to an empty summary, type 0, not archived
        // and no publishedAt.
        leafJson.put("attributes", new JSONObject());
        Post leaf = new Post();
        leaf.setStatus(seq);
        leaf.setParent(parent);
        // The placeholder is returned unsaved; the caller queues it for insert.
        applyFields(leaf, new KeyedJson(leafJson, accountKey));
        return leaf;
    }


    /**
     * Needs a stored post, because every link row carries post.getId(); the action row is rebuilt
     * first, and the current app user's view flag is computed last, once links and actions are
     * set.
     */
    public void applyRelations(Post post, KeyedJson json) throws JSONException {
        JSONObject pJson = json.getJson();
        applyAttributes(post, json);
        // Existing team, user and tag links for this post id are cleared through
        // deleteByPrimaryKey before the JSON's links are added back.
        PostActionVoteJsonDao.getTeamPostDao().deleteByPrimaryKey(post.getId());
        PostActionVoteJsonDao.getUserPostDao().deleteByPrimaryKey(post.getId());
        PostActionVoteJsonDao.getTagPostDao().deleteByPrimaryKey(post.getId());

        if (pJson.has("attributes")) {
            JSONObject attributes = pJson.getJSONObject("attributes");

            // Each project key is resolved to a team within the owner account and linked through
            // the team-post DAO's importEntity.
            if (attributes.has("project")) {
                JSONObject projects = attributes.getJSONObject("project");
                List ids = JsonUtils.toList(projects.getJSONArray("values"));

                for (Object keyObject : ids) {
                    String key = (String) keyObject;
                    Team team = PostActionVoteJsonDao.getTeamDao().findTeamByAccount(key, json.getOwnerKey());
                    JSONObject teamPostJson = new JSONObject();
                    teamPostJson.put("post_id", post.getId());
                    teamPostJson.put("team_id", team.getId());
                    PostActionVoteJsonDao.getTeamPostDao().importEntity(teamPostJson);
                }
                // draft follows the project's "inherited" flag and is false when the project
                // attribute or that flag is absent.
                if (projects.has("inherited")) {
                    post.setDraft(projects.getBoolean("inherited"));
                } else {
                    post.setDraft(false);
                }
            } else {
                post.setDraft(false);
            }

            // Assignees are linked the same way as teams; the attribute sets no flag.
            if (attributes.has("assignee")) {
                JSONObject assignees = attributes.getJSONObject("assignee");
                List ids = JsonUtils.toList(assignees.getJSONArray("values"));
                for (Object keyObject : ids) {
                    String key = (String) keyObject;
                    ElvotraUser user = PostActionVoteJsonDao.getUserDao().loadUserByKey(key, json.getOwnerKey());
                    JSONObject userPostJson = new JSONObject();
                    userPostJson.put("post_id", post.getId());
                    userPostJson.put("user_id", user.getId());
                    PostActionVoteJsonDao.getUserPostDao().importEntity(userPostJson);
                }
            }

            if (attributes.has("tag")) {
                JSONObject tags = attributes.getJSONObject("tag");
                JSONArray values = tags.getJSONArray("values");
                // The tag values are imported as Tag entities first, so links can use their ids.
                List value_tags = PostActionVoteJsonDao.getTagDao().importArray(values, json.getOwnerKey());

                for (Object tagObject : value_tags) {
                    Tag tag = (Tag) tagObject;
                    JSONObject tagPostJson = new JSONObject();
                    tagPostJson.put("post_id", post.getId());
                    tagPostJson.put("tag_id", tag.getId());
                    PostActionVoteJsonDao.getTagPostDao().importEntity(tagPostJson);
                }
                // hidden follows the tag's "inherited" flag and is false otherwise.
                if (tags.has("inherited")) {
                    post.setHidden(tags.getBoolean("inherited"));
                } else {
                    post.setHidden(false);
                }
            } else {
                post.setHidden(false);
            }

            // An absent "file" attribute and an empty values array are treated alike.
            JSONArray values = null;

            if (attributes.has("file"))
                values = attributes.getJSONObject("file").getJSONArray("values");

            // The current files are copied into a plain list before removeStaleFiles deletes some
            // of them.
            if (values != null && values.length() > 0) {
                List existingFiles = new ArrayList();

                for (Object fileObject : post.getFiles()) {
                    existingFiles.add((File2) fileObject);
                }

                // Stale files are deleted before the import, so files kept in the JSON are only
                // updated and attached to the post.
                removeStaleFiles(values, existingFiles);
                List fileList = PostActionVoteJsonDao.getFileDao().importArray(values, json.getOwnerKey());
                for (Object fileObject : fileList) {
                    File2 file = (File2) fileObject;
                    file.setPost(post);
                    file.update();
                }
            } else {
                // With no incoming files, every file attached to the post is deleted.
                for (Object fileObject : post.getFiles())
                    ((File2) fileObject).delete();
            }
        } else {
            // Without attributes the links were still cleared above; only the two flags are reset
            // here.
            post.setDraft(false);
            post.setHidden(false);
        }
        // locked stores the result of canView for the logged-in app user.
        ElvotraUser user = AppController.getInstance().getUser();
        post.setLocked(canView(post, user));
    }

    // The creator, an assignee or a member of a flagged team may see the post;
    // child posts carrying an action are excluded
    private boolean canView(Post post, ElvotraUser user) {
        boolean result = true;
        if (post.getUser().equals(user)) {
            return result;
        } else if (post.getParent() == null || (post.getTodo() == null && post.getQuestion() == null && post.getVote() == null)) {
            if (PostActionVoteJsonDao.getUserPostDao().containsUser(post.getUserPosts(), user)) {
                return result;
            } else {
                // Teams are loaded from the post's team links; the first one with archived set
                // grants access.
                List teams = PostActionVoteJsonDao.getTeamPostDao().loadTeams(post.getTeamPosts());
                for (Object teamObject : teams) {
                    Team team = (Team) teamObject;
                    if (team.getArchived())
                        return result;
                }
                return false;
            }
        } else
            return false;
    }

    /**
     * Deletes each stored file whose key is missing from the incoming values. With incoming keys
     * {f1, f2} and stored {f1, f3}, only f3 is deleted.
     */
    private void removeStaleFiles(JSONArray values, List files) throws JSONException {
        Map filesMap = new HashMap();

        for (int i = 0; i < values.length(); i++) {
            JSONObject fileJson = values.getJSONObject(i);
            filesMap.put(fileJson.getString("key"), fileJson);
        }

        // Stored files are keyed by their KeyedItem key for the membership check.
        Map existingFiles = new HashMap();

        for (Object object : files) {
            KeyedItem file = (KeyedItem) object;
            existingFiles.put(file.getKey(), file);
        }

        Set keySet = existingFiles.keySet();

        for (Object key : keySet)
            if (!filesMap.containsKey(key)) ((KeyedItem) existingFiles.get(key)).delete();
    }

    private void applyAttributes(Post post, KeyedJson json) throws JSONException {
        PostActionTodo todo = post.getTodo();
        PostActionQuestion question = post.getQuestion();
        PostActionVote vote = post.getVote();
        JSONObject pJson = json.getJson();

        if (pJson.has("attributes")) {
            JSONObject attributes = pJson.getJSONObject("attributes");
            if (attributes.has("todo")) {
                JSONObject attrTodo = attributes.getJSONObject("todo");

                // A new action row is inserted at once and its id written back to the post, so
                // later links can refer to it.
                if (todo == null) {
                    todo = new PostActionTodo();
                    todo.setPost(post);
                    todo.setCompany((Company) PostActionVoteJsonDao.getCompanyDao().findByKey(json.getOwnerKey()));
                    post.setTodoId(todoDao.insert(todo));
                    post.update();
                }
                setChecked(todo, attrTodo.getBoolean("checked"));

                if (question != null) question.delete();
                if (vote != null) vote.delete();
            } else if (attributes.has("question")) {
                JSONObject attrQuestion = attributes.getJSONObject("question");

                if (question == null) {
                    question = new PostActionQuestion();
                    question.setPost(post);
                    post.setQuestionId(questionDao.insert(question));
                    post.update();
                }

                // enabled stores the question's "closed" value.
                question.setEnabled(attrQuestion.getBoolean("closed"));
                question.update();
                JSONArray values = attrQuestion.getJSONArray("values");

                // Each answer is upserted per question and user, so reimporting the same user's
                // answer overwrites its label instead of adding a row.
                for (int i = 0; i < values.length(); i++) {
                    JSONObject answer = values.getJSONObject(i);
                    String label = answer.getString("answer");
                    ElvotraUser user = PostActionVoteJsonDao.getUserDao().loadUserByKey(answer.getString("user"), json.getOwnerKey());
                    PostActionReference reference = findOrCreateAnswer(question.getId(), user.getId());
                    setAnswer(reference, label);
                }

                if (todo != null) todo.delete();
                if (vote != null) vote.delete();
            } else if (attributes.has("vote")) {
                JSONObject attrVote = attributes.getJSONObject("vote");

                // A new vote row is inserted and linked to the post before its options are
                // rebuilt.
                if (vote == null) {
                    vote = new PostActionVote();
                    vote.setPost(post);
                    post.setVoteId(voteDao.insert(vote));
                    post.update();
                }
                // disliked stores the vote's "closed" value.
                vote.setDisliked(attrVote.getBoolean("closed"));
                // liked is true unless the account owner's user name appears in "actionRequired".
                // With actionRequired of [u1] and an owner named u1, liked is false.
                String ack = post.getCompany().getUser().getName();
                List actionRequired = JsonUtils.toList(attrVote.getJSONArray("actionRequired"));
                vote.setLiked(!actionRequired.contains(ack));
                vote.update();
                // All options and user choices of this vote are removed before the options are
                // imported again, so options dropped from the JSON disappear.
                PostActionVoteJsonDao.getPostActionVoteOptionDao().deleteBySecondaryKey(vote.getId());
                PostActionVoteJsonDao.getUserVoteOptionHelper().deleteByVote(vote);

                JSONArray jsonOptions = attrVote.getJSONArray("options");
                int i = 0;

                // Options are numbered in array order: the first gets index 0, the next 1, and so
                // on.
                for (Object object : JsonUtils.toList(jsonOptions)) {
                    JSONObject option = (JSONObject) object;
                    // The key and value columns are set to 0 in each option JSON before it is
                    // imported.
                    option.put(PostActionVoteJsonDao.getPostActionVoteOptionDao().getKeyColumn(), 0);
                    option.put(PostActionVoteJsonDao.getPostActionVoteOptionDao().getValueColumn(), 0);
                    option.put("index", i++);
                    PostActionVoteOption optionEntity = (PostActionVoteOption) PostActionVoteJsonDao.getPostActionVoteOptionDao().importEntity(option);
                    List users = JsonUtils.toList(option.getJSONArray("users"));

                    for (Object idObject : users) {
                        String id = (String) idObject;
                        UserVoteOptionHelper helper = PostActionVoteJsonDao.getUserVoteOptionHelper();
                        ElvotraUser user = PostActionVoteJsonDao.getUserDao().loadUserByKey(id, json.getOwnerKey());
                        JSONObject voteOptionJson = helper.buildVoteJson(vote, optionEntity, user);
                        helper.importEntity(voteOptionJson);
                    }
                    // Linked to the vote only after the user choices are imported, then saved.
                    optionEntity.setVote(vote);
                    optionEntity.update();
                }

                if (todo != null) todo.delete();
                if (question != null) question.delete();
            } else {
                // An attributes object with none of the three kinds deletes any existing action.
                if (todo != null) todo.delete();
                if (question != null) question.delete();
                if (vote != null) vote.delete();
            }
        } else {
            if (todo != null) todo.delete();
            if (question != null) question.delete();
            if (vote != null) vote.delete();
        }
    }

    /**
     * Writes the completed flag at once, not through the batch tracker.
     */
    public void setChecked(PostActionTodo todo, boolean checked) {
        todo.setCompleted(checked);
        todoDao.update(todo);
    }

    /**
     * Writes the label at once through the answer DAO.
     */
    public void setAnswer(PostActionReference answer, String label) {
        answer.setLabel(label);
        answerDao.update(answer);
    }

    /**
     * Returns the answer row matching a question and user, inserting an empty one when none
     * exists; if several match, the first from the query is used.
     */
    public PostActionReference findOrCreateAnswer(Long questionId, Long userId) {
        QueryBuilder<PostActionReference> query = answerDao.queryBuilder();
        // The question id is matched on TeamId and the user id on PostId, the same columns that
        // the insert branch fills.
        query.where(query.and(ElvotraPostActionQuestionAnswerDao.Properties.TeamId.eq(questionId),
                ElvotraPostActionQuestionAnswerDao.Properties.PostId.eq(userId)));
        List answers = query.list();
        PostActionReference answer;

        // A new row is inserted with no label until setAnswer fills it.
        if (answers.size() == 0) {
            answer = new PostActionReference();
            answer.setTeamId(questionId);
            answer.setPostId(userId);
            answerDao.insert(answer);
        } else answer = (PostActionReference) answers.get(0);
        return answer;
    }

    /**
     * True when any answer row of the question has this user's id in PostId and a non-empty label;
     * an inserted but unlabelled row does not count.
     */
    public boolean hasAnswered(ElvotraUser user, PostActionQuestion question) {
        boolean result = false;
        for (Object object : question.getQuestions()) {
            PostActionReference item = (PostActionReference) object;
            if (item.getPostId().equals(user.getId()) && !item.getLabel().isEmpty()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Collects the team id of each team link in list order; buildSummary resolves them to teams.
     */
    public List extractLinkIds(Post post) {
        List links = post.getTeamPosts();
        int n = links.size();
        List ids = new ArrayList();
        for (int i = 0; i < n; i++) {
            TeamTagLink link = (TeamTagLink) links.get(i);
            ids.add(link.getTeamId());
        }
        return ids;
    }

    /**
     * Collects getTeamId from each user link; buildSummary passes these ids to the user DAO's
     * loadByKeys.
     */
    public List extractUserIds(Post post) {
        List links = post.getUserPosts();
        int n = links.size();
        List ids = new ArrayList();
        for (int i = 0; i < n; i++) {
            UserTeamLink link = (UserTeamLink) links.get(i);
            ids.add(link.getTeamId());
        }
        return ids;
    }

    /**
     * Collects the tag id of each tag link in list order.
     */
    public List extractLabelIds(Post post) {
        List links = post.getTagPosts();
        int n = links.size();
        List ids = new ArrayList();
        for (int i = 0; i < n; i++) {
            PostTagLink link = (PostTagLink) links.get(i);
            ids.add(link.getTagId());
        }
        return ids;
    }

    public String buildSummary(Post post) {
        // Clears the cached link lists so the ids are read fresh from the database after an
        // import.
        post.resetTeamPosts();
        post.resetUserPosts();
        post.resetTagPosts();
        StringBuilder data = new StringBuilder();
        Boolean draft = post.getDraft();

        // Teams are listed only when draft is explicitly false; null or true leaves them out.
        if (draft != null) {
            if (!draft) {
                List teamIds = extractLinkIds(post);
                List teams = PostActionVoteJsonDao.getTeamDao().loadByKeys(teamIds);
                for (Object object : teams) {
                    Team team = (Team) object;
                    data.append("+").append(team.getDescription()).append(" ");
                }
            }
        }

        // Assignees are always listed, whatever the draft and hidden flags.
        List userIds = extractUserIds(post);
        List assignees = PostActionVoteJsonDao.getUserDao().loadByKeys(userIds);
        for (Object object : assignees) {
            ElvotraUser user = (ElvotraUser) object;
            data.append("@").append(user.getTitle()).append(" ");
        }
        Boolean hidden = post.getHidden();
        // Tags are listed only when hidden is explicitly false.
        if (hidden != null) {
            if (!hidden) {
                List tagIds = extractLabelIds(post);
                List tags = PostActionVoteJsonDao.getTagDao().loadByKeys(tagIds);
                for (Object object : tags) {
                    Tag tag = (Tag) object;
                    // A tag with priority 2 is included only when the post's archived flag is
                    // explicitly false; any other tag is always included.
                    if (tag.getPriority() != 2 || (post.getArchived() != null && !post.getArchived()))
                        data.append("#").append(tag.getName()).append(" ");
                }
            }
        }
        return data.toString();
    }

    /**
     * Deletes the action rows, formats and all link rows before the post, so no dependent row
     * outlives it.
     */
    public void deleteChildren(Post post) {
        PostActionVoteJsonDao.getPostActionTodoDao().deleteRow(post.getTodo());
        PostActionVoteJsonDao.getPostActionQuestionDao().deleteWithChildren(post.getQuestion());
        PostActionVoteJsonDao.getPostActionVoteDao().deleteWithChildren(post.getVote());
        // Formats are removed one at a time through the format DAO's deleteEntity.
        List postFormats = post.getPostFormats();

        for (Object postFormat : postFormats) {
            PostActionVoteJsonDao.getPostFormatDao().deleteEntity((PostFormat) postFormat);
        }

        List userPostLinks = post.getUserPosts();

        for (Object userPostLink : userPostLinks) {
            PostActionVoteJsonDao.getUserPostDao().deleteUserPost((UserTeamLink) userPostLink);
        }

        List teamPostLinks = post.getTeamPosts();

        for (Object teamPostLink : teamPostLinks) {
            PostActionVoteJsonDao.getTeamPostDao().deleteEntity((TeamTagLink) teamPostLink);
        }

        List tagPostLinks = post.getTagPosts();

        for (Object tagPostLink : tagPostLinks) {
            PostActionVoteJsonDao.getTagPostDao().deleteTagPost((PostTagLink) tagPostLink);
        }

        // The post row itself is deleted last, through the base importer.
        super.deleteEntity(post);
    }

    @Override
    public void deleteAll() {
        super.deleteAll();
        PostActionVoteJsonDao.getPostActionTodoDao().deleteAll();
        PostActionVoteJsonDao.getPostActionQuestionDao().deleteAll();
        PostActionVoteJsonDao.getPostActionVoteDao().deleteAll();
        PostActionVoteJsonDao.getPostFormatDao().deleteAll();
        PostActionVoteJsonDao.getUserPostDao().deleteAll();
        PostActionVoteJsonDao.getTeamPostDao().deleteAll();
        PostActionVoteJsonDao.getTagPostDao().deleteAll();
    }


    /**
     * Loads posts matching the condition through the base loadDistinct, with a PrimaryKeyResolver
     * built on this importer.
     */
    public List loadAll(WhereCondition condition) {
        PrimaryKeyResolver resolver = new PrimaryKeyResolver(this);
        return loadDistinct(condition, resolver);
    }
}
