package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity 'ElvotraPostOut'.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ElvotraPostOutDao$Properties {

    /**
     * Each first number equals the column's cursor offset in the DAO, and each last string equals
     * its name in createTable. The order must match both.
     */
    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g date = new a.a.a.g(1, long.class, "date", false, "DATE");
    public final static a.a.a.g status = new a.a.a.g(2, int.class, "status", false, "STATUS");
    public final static a.a.a.g userKey = new a.a.a.g(3, String.class, "userKey", false, "USER_KEY");
    public final static a.a.a.g mode = new a.a.a.g(4, String.class, "mode", false, "MODE");
    public final static a.a.a.g key = new a.a.a.g(5, String.class, "key", false, "KEY");
    public final static a.a.a.g parentKey = new a.a.a.g(6, String.class, "parentKey", false, "PARENT_KEY");
    public final static a.a.a.g command = new a.a.a.g(7, String.class, "command", false, "COMMAND");
    public final static a.a.a.g retryCount = new a.a.a.g(8, int.class, "retryCount", false, "RETRY_COUNT");
};
