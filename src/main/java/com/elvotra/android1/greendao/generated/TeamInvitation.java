/*
 * Holds one invitation row: token, message, email, expiry date, a nullable accepted flag and ids
 * for the team, inviter, invitee and owning company. Each of the four links pairs an id field with
 * a cached object and a resolved-key marker, and its setter writes all three together. getInvitee
 * loads the invitee through the session's user DAO whenever its marker no longer matches
 * inviteeId, so attach must have been given a session before such a load or it throws
 * DaoException.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

/**
 * TeamInvitation entity. Maps to ELVOTRA_TEAM_INVITATION: KEY holds the token, STATUS the email,
 * TO_ME the accepted flag and USER_FROM_ID/USER_TO_ID the inviter and invitee.
 */
public class TeamInvitation {

    private Long id;
    private String token;
    private String message;
    private String email;
    private java.util.Date expiresAt;
    private Boolean accepted;
    private Long teamId;
    private Long inviterId;
    private Long inviteeId;
    /**
     * Primitive long, unlike the other three link ids, so it cannot be cleared: setCompany throws
     * on null while setTeam, setInviter and setInvitee accept null and clear their id.
     */
    private long companyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraTeamInvitationDao myDao;

    private Company company;
    private Long company__resolvedKey;

    private Team team;
    private Long team__resolvedKey;

    private ElvotraUser inviter;
    private Long inviter__resolvedKey;

    private ElvotraUser invitee;
    /**
     * Each resolved-key field records the id its cached object belongs to; getInvitee compares
     * this one with inviteeId to tell whether the cached invitee is stale.
     */
    private Long invitee__resolvedKey;

    public TeamInvitation() {
    }

    public TeamInvitation(Long id, String token, String message, String email, java.util.Date expiresAt, Boolean accepted, Long teamId, Long inviterId, Long inviteeId, long companyId) {
        this.id = id;
        this.token = token;
        this.message = message;
        this.email = email;
        this.expiresAt = expiresAt;
        this.accepted = accepted;
        this.teamId = teamId;
        this.inviterId = inviterId;
        this.inviteeId = inviteeId;
        this.companyId = companyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTeamInvitationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public java.util.Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(java.util.Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    public Long getInviteeId() {
        return inviteeId;
    }

    /**
     * Sets only the id: after getInvitee resolved id 7, setInviteeId(9) leaves the marker at 7, so
     * the next getInvitee sees 7 differ from 9 and loads user 9.
     */
    public void setInviteeId(Long inviteeId) {
        this.inviteeId = inviteeId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCompany(Company company) {
        if (company == null) {
            throw new DaoException("To-one property 'companyId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.company = company;
            companyId = company.getId();
            company__resolvedKey = companyId;
        }
    }

    public void setTeam(Team team) {
        synchronized (this) {
            this.team = team;
            teamId = team == null ? null : team.getId();
            team__resolvedKey = teamId;
        }
    }

    public void setInviter(ElvotraUser inviter) {
        synchronized (this) {
            this.inviter = inviter;
            inviterId = inviter == null ? null : inviter.getId();
            inviter__resolvedKey = inviterId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ElvotraUser getInvitee() {
        Long __key = this.inviteeId;
        // A null marker also forces a load, so while inviteeId is null both sides stay null and
        // every call goes back to the DAO.
        if (invitee__resolvedKey == null || !invitee__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; two threads may both load, and the later write to
            // invitee wins.
            ElvotraUser inviteeNew = daoSession.getUserDao().load(__key);
            synchronized (this) {
                invitee = inviteeNew;
                invitee__resolvedKey = __key;
            }
        }
        return invitee;
    }

    public void setInvitee(ElvotraUser invitee) {
        synchronized (this) {
            // Setting the object records its id as the marker, so the next getInvitee returns this
            // instance without loading, as long as its id is not null.
            this.invitee = invitee;
            inviteeId = invitee == null ? null : invitee.getId();
            invitee__resolvedKey = inviteeId;
        }
    }

}
