package com.elvotra.android1.greendao.generated;

/**
 * Properties of entity ElvotraUser.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraUserDao$Properties {

    /**
     * The first argument is the cursor offset and the last is the column name in createTable. Both
     * must stay in step with the DAO's bind and read methods.
     */
    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g Key = new a.a.a.g(1, String.class, "key", false, "KEY");
    public final static a.a.a.g Username = new a.a.a.g(2, String.class, "username", false, "USERNAME");
    public final static a.a.a.g FirstName = new a.a.a.g(3, String.class, "firstName", false, "FIRST_NAME");
    public final static a.a.a.g LastName = new a.a.a.g(4, String.class, "lastName", false, "LAST_NAME");
    public final static a.a.a.g FullName = new a.a.a.g(5, String.class, "fullName", false, "FULL_NAME");
    public final static a.a.a.g Type = new a.a.a.g(6, String.class, "type", false, "TYPE");
    public final static a.a.a.g Virtual = new a.a.a.g(7, boolean.class, "virtual", false, "VIRTUAL");
    public final static a.a.a.g RandomDigit = new a.a.a.g(8, int.class, "randomDigit", false, "RANDOM_DIGIT");
    public final static a.a.a.g UnreadAllPrivate = new a.a.a.g(9, Long.class, "unreadAllPrivate", false, "UNREAD_ALL_PRIVATE");
    public final static a.a.a.g CompanyID = new a.a.a.g(10, long.class, "companyID", false, "COMPANY_ID");
    public final static a.a.a.g UserAvatarID = new a.a.a.g(11, Long.class, "userAvatarID", false, "USER_AVATAR_ID");
    /**
     * Used as the condition column in findByUserAccountID. It is Long, so a user without an
     * account holds null.
     */
    public final static a.a.a.g UserAccountID = new a.a.a.g(12, Long.class, "userAccountID", false, "USER_ACCOUNT_ID");
};
