package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Vote action of a post (ELVOTRA_POST_ACTION_VOTE); DONE holds liked and CLOSED holds disliked.
 */
public class PostActionVote {

    private Long id;
    private Boolean liked;
    private Boolean disliked;
    private Long postId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostActionVoteDao myDao;

    private Post post;
    private Long post__resolvedKey;

    private List<PostActionVoteOption> votes;

    public PostActionVote() {
    }

    public PostActionVote(Long id, Boolean liked, Boolean disliked, Long postId) {
        this.id = id;
        this.liked = liked;
        this.disliked = disliked;
        this.postId = postId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostActionVoteDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Boolean getDisliked() {
        return disliked;
    }

    public void setDisliked(Boolean disliked) {
        this.disliked = disliked;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    /** A null liked counts as not checked. */
    public boolean isChecked() {
        return Boolean.TRUE.equals(liked);
    }

    public void setPost(Post post) {
        synchronized (this) {
            this.post = post;
            postId = post == null ? null : post.getId();
            post__resolvedKey = postId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PostActionVoteOption> getVotes() {
        if (votes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PostActionVoteOption> votesNew = daoSession.getPostActionVoteOptionDao().queryVoteOptions(id);
            synchronized (this) {
                if(votes == null) {
                    votes = votesNew;
                }
            }
        }
        return votes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVotes() {
        votes = null;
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
