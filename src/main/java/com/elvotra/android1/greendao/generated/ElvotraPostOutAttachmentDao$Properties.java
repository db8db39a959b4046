package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity 'ElvotraPostOutAttachment'.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ElvotraPostOutAttachmentDao$Properties {

    /**
     * Each first number equals the column's cursor offset in the DAO, and each last string equals
     * its name in createTable. findByPostOutId queries through postOutId.
     */
    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g key = new a.a.a.g(1, String.class, "key", false, "KEY");
    public final static a.a.a.g uri = new a.a.a.g(2, String.class, "uri", false, "URI");
    public final static a.a.a.g path = new a.a.a.g(3, String.class, "path", false, "PATH");
    public final static a.a.a.g name = new a.a.a.g(4, String.class, "name", false, "NAME");
    public final static a.a.a.g size = new a.a.a.g(5, long.class, "size", false, "SIZE");
    public final static a.a.a.g data = new a.a.a.g(6, byte[].class, "data", false, "DATA");
    public final static a.a.a.g retryCount = new a.a.a.g(7, int.class, "retryCount", false, "RETRY_COUNT");
    public final static a.a.a.g postOutId = new a.a.a.g(8, Long.class, "postOutId", false, "POST_OUT_ID");
};
