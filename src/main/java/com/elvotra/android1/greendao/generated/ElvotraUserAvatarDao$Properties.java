package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity ElvotraUserAvatar.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraUserAvatarDao$Properties {

    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g UserKey = new a.a.a.g(1, String.class, "userKey", false, "USER_KEY");
    public final static a.a.a.g Url = new a.a.a.g(2, String.class, "url", false, "URL");
    /**
     * The NOT NULL columns use the primitive types boolean and long. Nullable columns use Long or
     * byte[] so they can hold null.
     */
    public final static a.a.a.g Downloading = new a.a.a.g(3, boolean.class, "downloading", false, "DOWNLOADING");
    public final static a.a.a.g Data = new a.a.a.g(4, byte[].class, "data", false, "DATA");
    public final static a.a.a.g UserID = new a.a.a.g(5, long.class, "userID", false, "USER_ID");
};
