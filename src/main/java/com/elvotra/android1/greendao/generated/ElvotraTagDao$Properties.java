package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity 'ElvotraTag'.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ElvotraTagDao$Properties {

    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g name = new a.a.a.g(1, String.class, "name", false, "NAME");
    public final static a.a.a.g type = new a.a.a.g(2, int.class, "type", false, "TYPE");
    public final static a.a.a.g number = new a.a.a.g(3, int.class, "number", false, "NUMBER");
    /**
     * Ordinals 0 to 4 match the DAO's cursor offsets, and companyId is read with getLong.
     */
    public final static a.a.a.g companyId = new a.a.a.g(4, long.class, "companyID", false, "COMPANY_ID");
};
