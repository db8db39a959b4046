package com.elvotra.android1.greendao.generated;

/** 
 * Properties of entity {@link PostActionTodo}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraPostActionTodoDao$Properties {
    /**
     * The first argument is the column position used by createTable and the cursor readers; only
     * id is the primary key.
     */
    public final static a.a.a.g id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g done = new a.a.a.g(1, Boolean.class, "done", false, "DONE");
    public final static a.a.a.g companyID = new a.a.a.g(2, Long.class, "companyID", false, "COMPANY_ID");
    public final static a.a.a.g postID = new a.a.a.g(3, Long.class, "postID", false, "POST_ID");
};
