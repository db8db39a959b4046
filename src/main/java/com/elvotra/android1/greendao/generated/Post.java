/*
 * Holds one post row with its text, dates, flags and several nullable foreign keys, and resolves
 * its related rows through the DAO session it is attached to. To-one getters such as getUser and
 * getParent compare a cached key with the current id field and load through the matching DAO when
 * the two differ. To-many getters such as getFiles run one query keyed by this post's id and keep
 * the list until a reset method clears it. Any getter that needs to load, and delete, update and
 * refresh, throw DaoException on a detached post; posts sort by title through compareTo.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Post entity.
 */
public class Post implements Comparable {

    private Long id;
    private String title;
    private String content;
    /**
     * sortOrder and companyId are primitive long, so they start at 0 after the no-argument
     * constructor and cannot hold null.
     */
    private long sortOrder;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    private java.util.Date publishedAt;
    private java.util.Date dueAt;
    private Long userId;
    private String location;
    private String address;
    private String summary;
    private Byte type;
    private Boolean pinned;
    private Boolean locked;
    private Boolean archived;
    private Boolean hidden;
    private Boolean draft;
    private Boolean important;
    private Boolean starred;
    /**
     * Key of another Post; getParent follows it through the same post DAO this post is stored by.
     */
    private Long parentId;
    private Integer status;
    private Long todoId;
    private Long questionId;
    private Long voteId;
    private long companyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostDao postDao;

    /**
     * Each cached to-one object sits next to the key it was loaded or set for; the getters reload
     * whenever that key differs from the matching id field.
     */
    private ElvotraUser user;
    private Long userKey;
    private Post parent;
    private Long parentKey;
    private PostActionTodo todo;
    private Long todoKey;
    private PostActionQuestion question;
    private Long questionKey;
    private PostActionVote vote;
    private Long voteKey;
    private Company company;
    private Long companyKey;
    /**
     * Cached to-many lists. Null means not yet loaded or reset, and the getters query again only
     * in that case.
     */
    private List<Post> childPosts;
    private List<PostFormat> postFormats;
    private List<File2> files;
    private List<UserTeamLink> userPosts;
    private List<TeamTagLink> teamPosts;
    private List<PostTagLink> tagPosts;

    /**
     * Casts without a type check, so comparing with anything but a Post throws ClassCastException;
     * the order is the one compareByTitle gives.
     */
    @Override
    public int compareTo(Object aThat)
    {
        final Post that = (Post) aThat;
        return compareByTitle(that);
    }

    public Post() {
    }

    /**
     * Sets fields only. Every relation cache starts empty, so the first call of any relation
     * getter after this constructor loads through the session.
     */
    public Post(Long id, String title, String content, long sortOrder, java.util.Date createdAt, java.util.Date updatedAt, java.util.Date publishedAt, java.util.Date dueAt, Long userId, String location, String address, String summary, Byte type, Boolean pinned, Boolean locked, Boolean archived, Boolean hidden, Boolean draft, Boolean important, Boolean starred, Long parentId, Integer status, Long todoId, Long questionId, Long voteId, long companyId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.sortOrder = sortOrder;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.publishedAt = publishedAt;
        this.dueAt = dueAt;
        this.userId = userId;
        this.location = location;
        this.address = address;
        this.summary = summary;
        this.type = type;
        this.pinned = pinned;
        this.locked = locked;
        this.archived = archived;
        this.hidden = hidden;
        this.draft = draft;
        this.important = important;
        this.starred = starred;
        this.parentId = parentId;
        this.status = status;
        this.todoId = todoId;
        this.questionId = questionId;
        this.voteId = voteId;
        this.companyId = companyId;
    }

    /**
     * Passing null detaches the post. The getters then throw whenever they need to load, while
     * relations already cached are still returned.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        postDao = daoSession != null ? daoSession.getPostDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public java.util.Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(java.util.Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public java.util.Date getDueAt() {
        return dueAt;
    }

    public void setDueAt(java.util.Date dueAt) {
        this.dueAt = dueAt;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * A new userId leaves user cached but makes getUser reload, because userKey no longer matches.
     * For example, userKey 5 and userId 9 make the next getUser load user 9.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getDraft() {
        return draft;
    }

    public void setDraft(Boolean draft) {
        this.draft = draft;
    }

    public Boolean getImportant() {
        return important;
    }

    public void setImportant(Boolean important) {
        this.important = important;
    }

    public Boolean getStarred() {
        return starred;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * Works like setUserId: the next getParent compares parentKey with this value and reloads on a
     * difference.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTodoId() {
        return todoId;
    }

    public void setTodoId(Long todoId) {
        this.todoId = todoId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getVoteId() {
        return voteId;
    }

    public void setVoteId(Long voteId) {
        this.voteId = voteId;
    }

    public long getCompanyId() {
        return companyId;
    }

    /**
     * companyId is a long, so getCompany always has a key to look up. A post built with the
     * no-argument constructor starts at 0, and getCompany then asks the company DAO for id 0.
     */
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    /** To-one relationship, resolved on first access. */
    public ElvotraUser getUser() {
        Long __key = this.userId;
        // With userKey null nothing is cached yet. While userId itself is null the check keeps
        // failing, so every call goes to the DAO again.
        if (userKey == null || !userKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs without holding the lock, so two threads can both load. Each then
            // stores its result under the lock, and the later store wins.
            ElvotraUser userNew = daoSession.getUserDao().load(__key);
            synchronized (this) {
                user = userNew;
            	userKey = __key;
            }
        }
        return user;
    }

    public void setUser(ElvotraUser user) {
        synchronized (this) {
            this.user = user;
            // Setting the object also rewrites userId from it and marks that id as cached, so
            // getUser returns this object without a lookup. Passing null clears both ids, and the
            // next getUser goes back to the DAO.
            userId = user == null ? null : user.getId();
            userKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Post getParent() {
        // Same caching as getUser, keyed by parentId and loaded through the post DAO.
        Long __key = this.parentId;
        if (parentKey == null || !parentKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Post parentNew = daoSession.getPostDao().load(__key);
            synchronized (this) {
                parent = parentNew;
            	parentKey = __key;
            }
        }
        return parent;
    }

    public void setParent(Post parent) {
        synchronized (this) {
            this.parent = parent;
            parentId = parent == null ? null : parent.getId();
            parentKey = parentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public PostActionTodo getTodo() {
        Long __key = this.todoId;
        if (todoKey == null || !todoKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PostActionTodo todoNew = daoSession.getPostActionTodoDao().load(__key);
            synchronized (this) {
                todo = todoNew;
            	todoKey = __key;
            }
        }
        return todo;
    }

    /** To-one relationship, resolved on first access. */
    public PostActionQuestion getQuestion() {
        Long __key = this.questionId;
        if (questionKey == null || !questionKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern for the question, keyed by questionId.
            PostActionQuestion questionNew = daoSession.getPostActionQuestionDao().load(__key);
            synchronized (this) {
                question = questionNew;
            	questionKey = __key;
            }
        }
        return question;
    }

    /** To-one relationship, resolved on first access. */
    public PostActionVote getVote() {
        Long __key = this.voteId;
        if (voteKey == null || !voteKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PostActionVote voteNew = daoSession.getPostActionVoteDao().load(__key);
            synchronized (this) {
                vote = voteNew;
            	voteKey = __key;
            }
        }
        return vote;
    }

    /** To-one relationship, resolved on first access. */
    public Company getCompany() {
        // __key is a primitive long because companyId cannot be null; equals boxes it to a Long,
        // so equal values match. For example, companyKey 4 and companyId 4 return the cached
        // company without a lookup.
        long __key = this.companyId;
        if (companyKey == null || !companyKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Company companyNew = daoSession.getCompanyDao().load(__key);
            synchronized (this) {
                company = companyNew;
            	companyKey = __key;
            }
        }
        return company;
    }

    public void setCompany(Company company) {
        // companyId is a primitive long, so a null company is refused with DaoException before
        // anything changes.
        if (company == null) {
            throw new DaoException("To-one property 'companyID' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.company = company;
            // company.getId() is unboxed into the long field, so a company without an id throws
            // NullPointerException after this.company was already replaced.
            companyId = company.getId();
            companyKey = companyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Post> getChildPosts() {
        if (childPosts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query is keyed by this post's own id, so a post not yet stored, with a null id,
            // is queried with a null key.
            List<Post> childPostsNew = daoSession.getPostDao().findByParentPostId(id);
            synchronized (this) {
                // Checked again inside the lock, so that when two threads both queried, the first
                // stored list stays and the later result is dropped.
                if(childPosts == null) {
                    childPosts = childPostsNew;
                }
            }
        }
        return childPosts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChildPosts() {
        // Takes the same instance lock the getters use to store their results, so a reset never
        // interleaves with a store.
        childPosts = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PostFormat> getPostFormats() {
        if (postFormats == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads the formats whose post id matches this post's id. The returned list is kept
            // and handed out as is until resetPostFormats or resetRelations.
            List<PostFormat> postFormatsNew = daoSession.getPostFormatDao().findByPostId(id);
            synchronized (this) {
                if(postFormats == null) {
                    postFormats = postFormatsNew;
                }
            }
        }
        return postFormats;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPostFormats() {
        postFormats = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<File2> getFiles() {
        if (files == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // A File2 whose postId is changed later stays in this cached list until resetFiles or
            // resetRelations clears it.
            List<File2> filesNew = daoSession.getFileDao().findByPostId(id);
            synchronized (this) {
                if(files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFiles() {
        files = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<UserTeamLink> getUserPosts() {
        if (userPosts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses queryByPostId on the user-post DAO; the cached list holds UserTeamLink entries.
            List<UserTeamLink> userPostsNew = daoSession.getUserPostDao().queryByPostId(id);
            synchronized (this) {
                if(userPosts == null) {
                    userPosts = userPostsNew;
                }
            }
        }
        return userPosts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserPosts() {
        userPosts = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<TeamTagLink> getTeamPosts() {
        if (teamPosts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses queryByPostId on the team-post DAO; the cached list holds TeamTagLink entries.
            List<TeamTagLink> teamPostsNew = daoSession.getTeamPostDao().queryByPostId(id);
            synchronized (this) {
                if(teamPosts == null) {
                    teamPosts = teamPostsNew;
                }
            }
        }
        return teamPosts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTeamPosts() {
        teamPosts = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PostTagLink> getTagPosts() {
        if (tagPosts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses findByPostId on the tag-post DAO; the cached list holds PostTagLink entries.
            List<PostTagLink> tagPostsNew = daoSession.getTagPostDao().findByPostId(id);
            synchronized (this) {
                if(tagPosts == null) {
                    tagPosts = tagPostsNew;
                }
            }
        }
        return tagPosts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTagPosts() {
        tagPosts = null;
    }

    /** Resets every to-many relationship, so each get call queries for a fresh result. */
    public synchronized void resetRelations() {
        // To-one caches are left as they are; those getters already reload by key comparison.
        childPosts = null;
        postFormats = null;
        files = null;
        userPosts = null;
        teamPosts = null;
        tagPosts = null;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        if (postDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        postDao.delete(this);
    }

    /**
     * Writes this entity back through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (postDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        postDao.update(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (postDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        postDao.refresh(this);
    }

    public int compareByTitle(Post aThat) {
        // Uses String.compareTo, which orders by UTF-16 code units and is case-sensitive: "Zebra"
        // sorts before "apple" because 'Z' (90) is below 'a' (97). Both titles must be non-null,
        // or this throws NullPointerException.
        return this.title.compareTo(aThat.title);
    }

}
