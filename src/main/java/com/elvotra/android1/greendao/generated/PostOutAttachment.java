package com.elvotra.android1.greendao.generated;

import android.text.format.Formatter;

import com.elvotra.android1.core.AppController;

import de.greenrobot.dao.DaoException;

/**
 * Attachment of an outgoing post (ELVOTRA_POST_OUT_ATTACHMENT). KEY holds title, URI value, PATH url,
 * NAME label, RETRY_COUNT count and POST_OUT_ID postId.
 */
public class PostOutAttachment {

    private Long id;
    private String title;
    private String value;
    private String url;
    private String label;
    private long size;
    private byte[] data;
    private int count;
    private Long postId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostOutAttachmentDao myDao;

    public PostOutAttachment() {
    }

    public PostOutAttachment(Long id, String title, String value, String url, String label, long size, byte[] data, int count, Long postId) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.url = url;
        this.label = label;
        this.size = size;
        this.data = data;
        this.count = count;
        this.postId = postId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostOutAttachmentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    /** The label's extension after the last dot, in lower case; "" when it has none. */
    public String getExtension() {
        int dot = label.lastIndexOf('.');
        return dot < 0 ? "" : label.substring(dot + 1).toLowerCase();
    }

    /** The size as PostAdapter shows it for stored files. */
    public String getFormattedSize() {
        return Formatter.formatFileSize(AppController.getInstance().getContext(), size);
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
