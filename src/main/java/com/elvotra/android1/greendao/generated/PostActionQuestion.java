package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Question action of a post (ELVOTRA_POST_ACTION_QUESTION); CLOSED holds enabled.
 */
public class PostActionQuestion {

    private Long id;
    private Boolean enabled;
    private Long postId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostActionQuestionDao myDao;

    private Post post;
    private Long post__resolvedKey;

    private List<PostActionReference> questions;

    public PostActionQuestion() {
    }

    public PostActionQuestion(Long id, Boolean enabled, Long postId) {
        this.id = id;
        this.enabled = enabled;
        this.postId = postId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostActionQuestionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setPost(Post post) {
        synchronized (this) {
            this.post = post;
            postId = post == null ? null : post.getId();
            post__resolvedKey = postId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PostActionReference> getQuestions() {
        if (questions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PostActionReference> questionsNew = daoSession.getPostActionQuestionAnswerDao().queryByQuestionId(id);
            synchronized (this) {
                if(questions == null) {
                    questions = questionsNew;
                }
            }
        }
        return questions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetQuestions() {
        questions = null;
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
