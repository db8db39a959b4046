package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

/**
 * Avatar row holding a name, a path, raw bytes and a timestamp. Only update uses the attached DAO.
 */
public class ElvotraUserAvatar {

    private Long id;
    private String name;
    private String path;
    private boolean defaultAvatar;
    private byte[] data;
    private long timestamp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraUserAvatarDao userAvatarDao;

    public ElvotraUserAvatar() {
    }

    public ElvotraUserAvatar(Long id, String name, String path, boolean defaultAvatar, byte[] data, long timestamp) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.defaultAvatar = defaultAvatar;
        this.data = data;
        this.timestamp = timestamp;
    }

    /**
     * Passing null detaches the entity, after which update throws.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        userAvatarDao = daoSession != null ? daoSession.getUserAvatarDao() : null;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    /**
     * The array is returned and stored by reference, so callers share it with this entity and
     * edits to it show up here.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Writes this entity back through its DAO. Entity must be attached to an entity context. */
    public void update() {
        // Requires an earlier setDaoSession with a non-null session.
        if (userAvatarDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        userAvatarDao.update(this);
    }

}
