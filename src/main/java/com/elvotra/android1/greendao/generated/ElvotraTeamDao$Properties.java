package com.elvotra.android1.greendao.generated;

import a.a.a.g;

import java.util.Date;

/**
 * The first argument of each entry is its column position and must match the column order in
 * createTable. The last argument is the SQL column name.
 */
public class ElvotraTeamDao$Properties {

    /**
     * Only this entry passes true as its fourth argument, and it is the only one naming the _id
     * primary-key column.
     */
    public final static g id = new g(0, Long.class, "id", true,"_id");
    public final static g key = new g(1, String.class, "key", false, "KEY");
    public final static g name = new g(2, String.class, "name", false, "NAME");
    public final static g nameFriendly = new g(3, String.class, "nameFriendly", false, "NAME_FRIENDLY");
    public final static g description = new g(4, String.class, "description", false, "DESCRIPTION");
    public final static g avatar = new g(5, String.class, "avatar", false,"AVATAR");
    public final static g role = new g(6, String.class, "role",false, "ROLE");
    public final static g privacy = new g(7, String.class, "privacy",false, "PRIVACY");
    public final static g postCount = new g(8, Long.class, "postCount", false, "POST_COUNT");
    public final static g prefix = new g(9, String.class, "prefix", false, "PREFIX");
    public final static g dateCreated = new g(10, Date.class, "dateCreated", false, "DATE_CREATED");
    public final static g root = new g(11, Boolean.class, "root", false, "ROOT");
    public final static g archived = new g(12, Boolean.class, "archived", false, "ARCHIVED");
    public final static g starred = new g(13, Boolean.class, "starred", false, "STARRED");
    public final static g limited = new g(14, Boolean.class, "limited", false, "LIMITED");
    public final static g canEditPost = new g(15, Boolean.class, "canEditPost", false, "CAN_EDIT_POST");
    public final static g canUnfollow = new g(16, Boolean.class, "canUnfollow", false, "CAN_UNFOLLOW");
    public final static g isMember = new g(17, Boolean.class, "isMember", false, "IS_MEMBER");
    public final static g unread = new g(18, Long.class,"unread", false,"UNREAD");
    /**
     * This uses long.class rather than Long.class, in step with COMPANY_ID NOT NULL and the
     * primitive value bound for it.
     */
    public final static g companyId = new g(19, long.class,"companyID", false,"COMPANY_ID");


}
