package com.elvotra.android1.greendao.generated;

/**
 * PostFormat entity (ELVOTRA_POST_FORMAT). KEY holds the name, TEXT the description, TYPE the template and
 * POST_ID the order.
 */
public class PostFormat {

    private Long id;
    private String name;
    private String description;
    private String template;
    private Long order;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraPostFormatDao myDao;

    public PostFormat() {
    }

    public PostFormat(Long id, String name, String description, String template, Long order) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.template = template;
        this.order = order;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPostFormatDao() : null;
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

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

}
