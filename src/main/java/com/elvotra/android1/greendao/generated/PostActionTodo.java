package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

/**
 * Todo action of a post (ELVOTRA_POST_ACTION_TODO); the DONE column holds completed.
 */
public class PostActionTodo {

    private Long id;
    private Boolean completed;
    private Long companyID;
    private Long postId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostActionTodoDao myDao;

    private Post post;
    private Long post__resolvedKey;

    private Company company;
    private Long company__resolvedKey;

    public PostActionTodo() {
    }

    public PostActionTodo(Long id, Boolean completed, Long companyID, Long postId) {
        this.id = id;
        this.completed = completed;
        this.companyID = companyID;
        this.postId = postId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostActionTodoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Long getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Long companyID) {
        this.companyID = companyID;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    /** A null completed counts as not done. */
    public boolean isDone() {
        return Boolean.TRUE.equals(completed);
    }

    public void setPost(Post post) {
        synchronized (this) {
            this.post = post;
            postId = post == null ? null : post.getId();
            post__resolvedKey = postId;
        }
    }

    public void setCompany(Company company) {
        synchronized (this) {
            this.company = company;
            companyID = company == null ? null : company.getId();
            company__resolvedKey = companyID;
        }
    }

    /** Writes this entity back through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

}
