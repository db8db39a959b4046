package com.elvotra.android1.greendao.generated;

/** 
 * Properties of entity {@link PostActionVote}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraPostActionVoteDao$Properties {
    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    /**
     * Ordinals 1 and 2 are the DONE and CLOSED columns, which the DAO fills from liked and
     * disliked.
     */
    public final static a.a.a.g done = new a.a.a.g(1, Boolean.class, "done", false, "DONE");
    public final static a.a.a.g closed = new a.a.a.g(2, Boolean.class, "closed", false, "CLOSED");
    public final static a.a.a.g postID = new a.a.a.g(3, Long.class, "postID", false, "POST_ID");
};
