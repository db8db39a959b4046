/*
 * Holds a user's profile fields and foreign-key ids, and lazily loads the related company, avatar,
 * account and two lists through an attached DaoSession. setDaoSession must be called first. Each
 * to-one getter compares a cached key with the current id field and loads again only when they
 * differ, so changing an id through its setter makes the next getter fetch. Each to-one setter
 * sets the object, the id and the cached key together, so no load follows. The to-many lists are
 * loaded once on first access, and update and refresh go through the user DAO.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class ElvotraUser {

    private Long id;
    private String name;
    private String title;
    private String department;
    private String position;
    private String mobile;
    private String email;
    private boolean enabled;
    private int status;
    private Long roleId;
    private long companyId;
    private Long avatarId;
    private Long accountId;

    /**
     * Records the id value the cached related object was loaded for. Null means nothing has been
     * loaded yet; a mismatch with companyId, avatarId or accountId marks the cache stale.
     */
    private Long companyKey;
    private Long avatarKey;
    private Long accountKey;

    /**
     * Cached related objects, returned as they are only while the matching key equals the current
     * id field.
     */
    private Company company;
    private ElvotraUserAvatar avatar;
    private ElvotraUserAccount account;

    /**
     * Null until the first call to their getter; nothing in this class sets them back to null, so
     * the first loaded list is returned on every later call.
     */
    private List queryList;
    private List settingList;

    /**
     * Transient, so neither is serialized. Both stay null until setDaoSession is called, and until
     * then every lazy getter, update and refresh throws.
     */
    private transient DaoSession daoSession;
    private transient ElvotraUserDao userDao;

    public ElvotraUser() {
    }

    public ElvotraUser(Long id, String name, String title, String department, String position, String mobile, String email, boolean enabled, int status, Long roleId, long companyId, Long avatarId, Long accountId) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.department = department;
        this.position = position;
        this.mobile = mobile;
        this.email = email;
        this.enabled = enabled;
        this.status = status;
        this.roleId = roleId;
        this.companyId = companyId;
        this.avatarId = avatarId;
        this.accountId = accountId;
    }

    /**
     * Passing null clears both the session and the DAO, which detaches the entity again.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        userDao = daoSession != null ? daoSession.getUserDao() : null;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(Long avatarId) {
        this.avatarId = avatarId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /** To-one relationship, resolved on first access. */
    public Company getCompany() {
        // For example, if companyKey is 5 and setCompanyId(7) was called, 5 does not equal 7, so
        // the company is loaded with key 7. companyId is a primitive, so the key is never null
        // here.
        long __key = this.companyId;
        if (companyKey == null || !companyKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, and only the two assignments are synchronized, so
            // the object and its key always change together.
            Company companyNew = (Company) daoSession.getCompanyDao().load(__key);
            synchronized (this) {
                company = companyNew;
            	companyKey = __key;
            }
        }
        return company;
    }

    public void setCompany(Company company) {
        if (company == null) {
            // Throws before any field changes, because companyId is a primitive long and cannot
            // hold a missing reference.
            throw new DaoException("To-one property 'companyID' has not-null constraint; cannot set to-one to null");
        }

        synchronized (this) {
            this.company = company;
            // Keeps the id and the cached key equal, so the next getCompany returns this object
            // without a load.
            companyId = company.getId();
            companyKey = companyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ElvotraUserAvatar getAvatar() {
        // While avatarId is null, avatarKey is set to null after each load, so the avatarKey ==
        // null check is true on every call.
        Long __key = this.avatarId;
        if (avatarKey == null || !avatarKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ElvotraUserAvatar avatarNew = (ElvotraUserAvatar) daoSession.getUserAvatarDao().load(__key);
            synchronized (this) {
                avatar = avatarNew;
            	avatarKey = __key;
            }
        }
        return avatar;
    }

    public void setAvatar(ElvotraUserAvatar avatar) {
        synchronized (this) {
            this.avatar = avatar;
            // A null avatar clears both avatarId and the cached key.
            avatarId = avatar == null ? null : avatar.getId();
            avatarKey = avatarId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ElvotraUserAccount getAccount() {
        Long __key = this.accountId;
        if (accountKey == null || !accountKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ElvotraUserAccount accountNew = (ElvotraUserAccount) daoSession.getUserAccountDao().load(__key);
            synchronized (this) {
                account = accountNew;
            	accountKey = __key;
            }
        }
        return account;
    }

    public void setAccount(ElvotraUserAccount account) {
        synchronized (this) {
            this.account = account;
            // A null account clears both accountId and the cached key, as with the avatar.
            accountId = account == null ? null : account.getId();
            accountKey = accountId;
        }
    }

    /** To-many relationship, resolved on first access. */
    public List getQueryList() {
        // The null check is done outside the lock and again inside it. If two threads both load,
        // the first to take the lock stores its list and the other result is discarded.
        if (queryList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads with this entity's id as it is at the time of the first call.
            List queryListNew = daoSession.getUserNetworkDao().findByUserId(id);
            synchronized (this) {
                if(queryList == null) {
                    queryList = queryListNew;
                }
            }
        }
        return queryList;
    }

    /** To-many relationship, resolved on first access. */
    public List getSettingList() {
        if (settingList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List settingListNew = daoSession.getUserTeamDao().queryByUserId(id);
            synchronized (this) {
                if(settingList == null) {
                    settingList = settingListNew;
                }
            }
        }
        return settingList;
    }

    /** Writes this entity back through its DAO. Entity must be attached to an entity context. */
    public void update() {
        // Checks userDao rather than daoSession, although both are set and cleared together in
        // setDaoSession.
        if (userDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        userDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (userDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        userDao.refresh(this);
    }

}
