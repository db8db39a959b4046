/*
 * Holds one tag row: a name, two int values named priority and weight, and the id of its owning
 * company. attach stores the session and the tag DAO it hands out. setCompany ties a Company
 * object to companyId, keeping the cached object, the key and the resolved-key marker in step.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

/**
 * Tag entity. Maps to ELVOTRA_TAG: NAME holds the name, TYPE the priority and NUMBER the weight.
 */
public class Tag {

    private Long id;
    private String name;
    private int priority;
    private int weight;
    /**
     * Primitive long, so it always has a value (0 on a new instance) and cannot record a missing
     * company; this is why setCompany rejects null.
     */
    private long companyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraTagDao myDao;

    private Company company;
    private Long company__resolvedKey;

    public Tag() {
    }

    public Tag(Long id, String name, int priority, int weight, long companyId) {
        this.id = id;
        this.name = name;
        this.priority = priority;
        this.weight = weight;
        this.companyId = companyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTagDao() : null;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCompany(Company company) {
        // Checked before the lock is taken, so a null argument throws and leaves company,
        // companyId and the marker unchanged.
        if (company == null) {
            throw new DaoException("To-one property 'companyId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.company = company;
            companyId = company.getId();
            company__resolvedKey = companyId;
        }
    }

}
