package com.elvotra.android1.greendao.generated;

/** 
 * Properties of entity {@link PostActionVoteOption}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraPostActionVoteOptionDao$Properties {
    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g index = new a.a.a.g(1, Integer.class, "index", false, "INDEX");
    public final static a.a.a.g name = new a.a.a.g(2, String.class, "name", false, "NAME");
    /**
     * Ordinal 3 is VOTE_ID, the column queryVoteOptions filters on. Ordinals 1 and 2 hold
     * sortOrder and text.
     */
    public final static a.a.a.g voteId = new a.a.a.g(3, Long.class, "vote_id", false, "VOTE_ID");
};
