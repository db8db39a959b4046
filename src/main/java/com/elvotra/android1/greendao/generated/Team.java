/*
 * Holds one team row: text details, an owner id, a parent id, a creation date, seven nullable
 * Boolean flags and the owning company id. attach hands the entity a session and the team DAO;
 * update writes the current fields back and refresh reloads them, and both work only while a DAO
 * is attached. setCompany is the only method that links a Company object, keeping its id, the
 * cached object and the resolved-key marker together.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

/**
 * Team entity. Maps to ELVOTRA_TEAM; the fields follow the column order and are read and written by
 * ElvotraTeamDao under the names its callers use.
 */
public class Team {

    private Long id;
    private String name;
    private String description;
    private String logoUrl;
    private String website;
    private String address;
    private String phone;
    private String email;
    private Long ownerId;
    private String locale;
    /**
     * Stored by reference in both the constructor and setCreatedAt, so a caller who later changes
     * the same Date object changes this entity too.
     */
    private java.util.Date createdAt;
    /**
     * These Boolean flags are three-valued: null means no value was set or loaded, and unboxing a
     * null flag to boolean throws NullPointerException, so callers must check for it first.
     */
    private Boolean visible;
    private Boolean allowInvites;
    private Boolean allowPosts;
    private Boolean locked;
    private Boolean archived;
    private Boolean featured;
    private Boolean verified;
    private Long parentId;
    /**
     * Primitive long: a new instance holds 0 until set, and null cannot be stored, which is why
     * setCompany refuses a null Company.
     */
    private long companyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraTeamDao myDao;

    private Company company;
    private Long company__resolvedKey;

    public Team() {
    }

    /**
     * Arguments follow the field declaration order, and long runs share a type (seven Strings from
     * name to email, seven Booleans from visible to verified), so swapped arguments still compile
     * and land in the wrong fields.
     */
    public Team(Long id, String name, String description, String logoUrl, String website, String address, String phone, String email, Long ownerId, String locale, java.util.Date createdAt, Boolean visible, Boolean allowInvites, Boolean allowPosts, Boolean locked, Boolean archived, Boolean featured, Boolean verified, Long parentId, long companyId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.logoUrl = logoUrl;
        this.website = website;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.ownerId = ownerId;
        this.locale = locale;
        this.createdAt = createdAt;
        this.visible = visible;
        this.allowInvites = allowInvites;
        this.allowPosts = allowPosts;
        this.locked = locked;
        this.archived = archived;
        this.featured = featured;
        this.verified = verified;
        this.parentId = parentId;
        this.companyId = companyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes a later update or refresh throw
        // DaoException instead of reaching the DAO.
        myDao = daoSession != null ? daoSession.getTeamDao() : null;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getAllowInvites() {
        return allowInvites;
    }

    public void setAllowInvites(Boolean allowInvites) {
        this.allowInvites = allowInvites;
    }

    public Boolean getAllowPosts() {
        return allowPosts;
    }

    public void setAllowPosts(Boolean allowPosts) {
        this.allowPosts = allowPosts;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public long getCompanyId() {
        return companyId;
    }

    /**
     * Changes only the key; the cached company and its resolved-key marker keep their old values,
     * so they can disagree with companyId until setCompany is called again.
     */
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCompany(Company company) {
        if (company == null) {
            throw new DaoException("To-one property 'companyId' has not-null constraint; cannot set to-one to null");
        }
        // The object, key and marker are written under one lock so another thread synchronizing on
        // this entity never sees a half-updated link.
        synchronized (this) {
            this.company = company;
            companyId = company.getId();
            company__resolvedKey = companyId;
        }
    }

    /** Writes this entity back through its DAO. Entity must be attached to an entity context. */
    public void update() {
        // Both update and refresh depend on attach having been called with a non-null session; a
        // Team built with either constructor has no DAO until then.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
