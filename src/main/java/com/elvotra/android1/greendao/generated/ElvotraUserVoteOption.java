/*
 * Holds one row linking a user to an option of a vote, with nullable Long fields that
 * ElvotraUserVoteOptionDao reads from and writes to columns. When the DAO attaches an entity it
 * calls attachDaoSession, which keeps the session and looks up this entity's DAO from it.
 */
package com.elvotra.android1.greendao.generated;

/**
 * Row for ELVOTRA_USER_VOTE_OPTION; it can also hold the session it was loaded through.
 */
public class ElvotraUserVoteOption {

    /**
     * Row id taken from _id; null until the DAO stores the rowid after an insert.
     */
    private Long id;
    private Long voteId;
    private Long userId;
    private Long voteOptionId;

    public ElvotraUserVoteOption() {
    }

    public ElvotraUserVoteOption(Long id, Long voteId, Long userId, Long voteOptionId) {
        this.id = id;
        this.voteId = voteId;
        this.userId = userId;
        this.voteOptionId = voteOptionId;
    }


    /**
     * Marked transient, so Java serialization skips the session and DAO references.
     */
    private transient DaoSession daoSession;
    private transient ElvotraUserVoteOptionDao myDao;


    /** Attaches the session and keeps this entity's DAO from it. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the cached DAO, instead of calling a method on null.
        myDao = daoSession != null ? daoSession.getUserVoteOptionDao() : null;
    }


    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getVoteId() {
        return voteId;
    }
    public void setVoteId(Long voteId) {
        this.voteId = voteId;
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public Long getVoteOptionId() {
        return voteOptionId;
    }
    public void setVoteOptionId(Long voteOptionId) {
        this.voteOptionId = voteOptionId;
    }
}
