package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Outgoing post waiting to be sent (ELVOTRA_POST_OUT). DATE holds timestamp, STATUS kind, USER_KEY title,
 * MODE content, KEY author, PARENT_KEY url, COMMAND summary and RETRY_COUNT count.
 */
public class PostOut {

    private Long id;
    private long timestamp;
    private int kind;
    private String title;
    private String content;
    private String author;
    private String url;
    private String summary;
    private int count;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostOutDao myDao;

    private List<PostOutAttachment> attachments;

    public PostOut() {
    }

    public PostOut(Long id, long timestamp, int kind, String title, String content, String author, String url, String summary, int count) {
        this.id = id;
        this.timestamp = timestamp;
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.author = author;
        this.url = url;
        this.summary = summary;
        this.count = count;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostOutDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PostOutAttachment> getAttachments() {
        if (attachments == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PostOutAttachment> attachmentsNew = daoSession.getPostOutAttachmentDao().findByPostOutId(id);
            synchronized (this) {
                if(attachments == null) {
                    attachments = attachmentsNew;
                }
            }
        }
        return attachments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAttachments() {
        attachments = null;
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
