package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity ElvotraUserAccount.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraUserAccountDao$Properties {

    /**
     * The first argument is the cursor offset and the last is the column name. Both must stay in
     * step with the DAO.
     */
    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g Login = new a.a.a.g(1, String.class, "key", false, "KEY");
    public final static a.a.a.g Password = new a.a.a.g(2, String.class, "loginID", false, "LOGIN_ID");
    public final static a.a.a.g Token = new a.a.a.g(3, String.class, "theme", false, "THEME");
};
