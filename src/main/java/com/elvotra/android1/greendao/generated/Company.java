package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

/**
 * Company entity.
 */
public class Company {

    private Long id;
    private String name;
    private String code;
    private String description;
    private String website;
    /**
     * The array is stored and returned as the same object, so later changes a caller makes to it
     * show up in this entity.
     */
    private byte[] logo;
    private Long userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraCompanyDao companyDao;

    private ElvotraUser user;
    /**
     * userKey records which userId the cached user was resolved for; getUser compares the two to
     * decide whether to look up again.
     */
    private Long userKey;

    public Company() {
    }

    public Company(Long id, String name, String code, String description, String website, byte[] logo, Long userId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.website = website;
        this.logo = logo;
        this.userId = userId;
    }

    /**
     * Passing null detaches the entity. update and refresh then throw, and getUser throws whenever
     * it needs a fresh lookup.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        companyDao = daoSession != null ? daoSession.getCompanyDao() : null;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public byte[] getLogo() {
        return logo;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /** To-one relationship, resolved on first access. */
    public ElvotraUser getUser() {
        // A cached user is returned without touching the session. If userId 5 has been resolved,
        // setUserId(7) makes the next call look up again. A null userId leaves userKey null, so
        // every call repeats the lookup. The lookup runs outside the lock; only storing the result
        // is synchronized.
        Long __key = this.userId;
        if (userKey == null || !userKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ElvotraUser userNew = daoSession.getUserDao().load(__key);
            synchronized (this) {
                user = userNew;
            	userKey = __key;
            }
        }
        return user;
    }

    /**
     * user, userId and userKey change together under the lock. If the given user has a null id,
     * userKey becomes null and the next getUser looks up again instead of returning this object.
     */
    public void setUser(ElvotraUser user) {
        synchronized (this) {
            this.user = user;
            userId = user == null ? null : user.getId();
            userKey = userId;
        }
    }

    /**
     * Writes this entity back through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (companyDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        companyDao.update(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (companyDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        companyDao.refresh(this);
    }

}
