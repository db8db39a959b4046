/*
 * A named record tied to a user id, with a creation time kept as a long. setDaoSession stores the
 * session and looks up the query DAO through it, or clears both when given null.
 */
package com.elvotra.android1.greendao.generated;

public class ElvotraUserQuery {

    private Long id;
    private String name;
    private Long userId;
    /**
     * A primitive, so an instance built with the no-arg constructor has 0 here, while id, name and
     * userId start as null.
     */
    private long createdAt;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraUserQueryDao queryDao;

    public ElvotraUserQuery() {
    }

    public ElvotraUserQuery(Long id, String name, Long userId, long createdAt) {
        this.id = id;
        this.name = name;
        this.userId = userId;
        this.createdAt = createdAt;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        queryDao = daoSession != null ? daoSession.getUserQueryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

}
