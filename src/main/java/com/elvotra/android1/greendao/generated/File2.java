/*
 * Holds one stored file row: its name, location, checksum, size and flags, plus links to a company
 * and optionally to a post. As a KeyedItem it exposes the name as its key and can delete itself.
 * After attach, getPost loads the referenced post lazily through the session and caches it against
 * the id it was loaded for. delete and update write through the file DAO, and a detached file
 * throws DaoException from those calls.
 */
package com.elvotra.android1.greendao.generated;

import com.elvotra.android1.greendao.KeyedItem;

import de.greenrobot.dao.DaoException;

/**
 * File entity.
 */
public class File2 implements KeyedItem{

    private Long id;
    private String name;
    private String path;
    private String type;
    private String url;
    private String checksum;
    private String thumbnail;
    private long size;
    private java.util.Date createdAt;
    private Boolean deleted;
    /**
     * size and companyId are primitive long, so they start at 0 after the no-argument constructor
     * and can never be null, unlike the Long ids.
     */
    private long companyId;
    private Long postId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraFileDao fileDao;

    private Company company;
    private Long companyKey;
    /**
     * The cached post sits next to the postId value it was loaded or set for; getPost reloads
     * whenever the two differ.
     */
    private Post post;
    private Long postKey;

    public File2() {
    }

    /**
     * Copies each argument straight into its field without touching the relation caches, so the
     * first getPost call after this constructor always loads through the DAO.
     */
    public File2(Long id, String name, String path, String type, String url, String checksum, String thumbnail, long size, java.util.Date createdAt, Boolean deleted, long companyId, Long postId) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.type = type;
        this.url = url;
        this.checksum = checksum;
        this.thumbnail = thumbnail;
        this.size = size;
        this.createdAt = createdAt;
        this.deleted = deleted;
        this.companyId = companyId;
        this.postId = postId;
    }

    /**
     * Passing null detaches the entity. delete and update then throw, and so does getPost whenever
     * it needs a fresh lookup.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        fileDao = daoSession != null ? daoSession.getFileDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The file's name doubles as its KeyedItem key: getKey and getName return the same field, so
     * setName also changes the key.
     */
    @Override
    public String getKey() {
        return name;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public long getCompanyId() {
        return companyId;
    }

    /**
     * Changing companyId here leaves company and companyKey untouched; only setCompany updates all
     * three together.
     */
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public Long getPostId() {
        return postId;
    }

    /**
     * A new postId leaves the cached post in place, but getPost compares postKey with it and
     * reloads on the next call. For example, postKey 3 and a new postId 8 differ, so getPost loads
     * post 8.
     */
    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setCompany(Company company) {
        // companyId is a primitive long, so a null company is refused with DaoException instead of
        // being stored.
        if (company == null) {
            throw new DaoException("To-one property 'companyID' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.company = company;
            // getId returns a Long that is unboxed here, so a company with no id yet throws
            // NullPointerException after this.company was already replaced.
            companyId = company.getId();
            companyKey = companyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Post getPost() {
        Long __key = this.postId;
        // A null postKey means nothing is cached. While postId stays null this check keeps
        // failing, so each call goes back to the DAO.
        if (postKey == null || !postKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the store of the result and its key below is
            // guarded, by the same instance lock setPost uses.
            Post postNew = daoSession.getPostDao().load(__key);
            synchronized (this) {
                post = postNew;
            	postKey = __key;
            }
        }
        return post;
    }

    public void setPost(Post post) {
        synchronized (this) {
            this.post = post;
            // Storing the post's own id as both postId and postKey marks the passed object as
            // current, so getPost returns it without a lookup. A post whose id is still null
            // leaves both null, and the next getPost goes to the DAO.
            postId = post == null ? null : post.getId();
            postKey = postId;
        }
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    @Override
    public void delete() {
        if (fileDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        fileDao.delete(this);
    }

    /**
     * Writes this entity back through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (fileDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        fileDao.update(this);
    }

}
