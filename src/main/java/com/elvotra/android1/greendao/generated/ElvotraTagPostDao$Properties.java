package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity 'ElvotraTagPost'.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ElvotraTagPostDao$Properties {

    /**
     * Ordinals 0 to 2 match the DAO's cursor offsets. findByPostId queries through postId.
     */
    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g tagId = new a.a.a.g(1, Long.class, "tag_id", false, "TAG_ID");
    public final static a.a.a.g postId = new a.a.a.g(2, Long.class, "post_id", false, "POST_ID");
};
