package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * One option of a vote (ELVOTRA_POST_ACTION_VOTE_OPTION); INDEX holds sortOrder and NAME the text.
 */
public class PostActionVoteOption {

    private Long id;
    private Integer sortOrder;
    private String text;
    private Long voteId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostActionVoteOptionDao myDao;

    private PostActionVote vote;
    private Long vote__resolvedKey;

    private List<ElvotraUserVoteOption> options;

    public PostActionVoteOption() {
    }

    public PostActionVoteOption(Long id, Integer sortOrder, String text, Long voteId) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.text = text;
        this.voteId = voteId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostActionVoteOptionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getVoteId() {
        return voteId;
    }

    public void setVoteId(Long voteId) {
        this.voteId = voteId;
    }

    /** To-one relationship, resolved on first access. */
    public PostActionVote getVote() {
        Long __key = this.voteId;
        if (vote__resolvedKey == null || !vote__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PostActionVote voteNew = daoSession.getPostActionVoteDao().load(__key);
            synchronized (this) {
                vote = voteNew;
                vote__resolvedKey = __key;
            }
        }
        return vote;
    }

    public void setVote(PostActionVote vote) {
        synchronized (this) {
            this.vote = vote;
            voteId = vote == null ? null : vote.getId();
            vote__resolvedKey = voteId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ElvotraUserVoteOption> getOptions() {
        if (options == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ElvotraUserVoteOption> optionsNew = daoSession.getUserVoteOptionDao().queryByVoteOptionId(id);
            synchronized (this) {
                if(options == null) {
                    options = optionsNew;
                }
            }
        }
        return options;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOptions() {
        options = null;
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
