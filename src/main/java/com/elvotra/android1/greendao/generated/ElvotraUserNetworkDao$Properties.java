package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity ElvotraUserNetwork.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraUserNetworkDao$Properties {

    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    /**
     * Offset 1. findByUserId matches this column against its argument.
     */
    public final static a.a.a.g UserId = new a.a.a.g(1, Long.class, "user_id", false, "USER_ID");
    public final static a.a.a.g NetworkUserId = new a.a.a.g(2, Long.class, "network_user_id", false, "NETWORK_USER_ID");
};
