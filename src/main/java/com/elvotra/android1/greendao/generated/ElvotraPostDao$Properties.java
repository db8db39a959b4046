package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Properties of entity Post.Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraPostDao$Properties{

    /**
     * The ordinal must equal the column's position in createTable and its cursor offset. Only id
     * is flagged as the primary key, and it maps to _id.
     */
    public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public final static Property keyProperty = new Property(1, String.class, "key", false, "KEY");
    public final static Property keyGlobalProperty = new Property(2, String.class, "keyGlobal", false, "KEY_GLOBAL");
    /**
     * The primitive long.class marks a column that is never null, matching VERSION NOT NULL.
     */
    public final static Property versionProperty = new Property(3, long.class, "version", false, "VERSION");
    public final static Property dateCreatedProperty = new Property(4, Date.class, "dateCreated", false, "DATE_CREATED");
    public final static Property dateUpdatedProperty = new Property(5, Date.class, "dateUpdated", false, "DATE_UPDATED");
    public final static Property dateDueProperty = new Property(6, Date.class, "dateDue", false, "DATE_DUE");
    public final static Property dateRefreshedProperty = new Property(7, Date.class, "dateRefreshed", false, "DATE_REFRESHED");
    public final static Property creatorIdProperty = new Property(8, Long.class, "creatorID", false, "CREATOR_ID");
    public final static Property commandProperty = new Property(9, String.class, "command", false, "COMMAND");
    public final static Property contentProperty = new Property(10, String.class, "content", false, "CONTENT");
    public final static Property importanceProperty = new Property(11, String.class, "importance", false, "IMPORTANCE");
    /**
     * A Byte type stored in an INTEGER column. Reads narrow the value back to a byte.
     */
    public final static Property importanceKeyProperty = new Property(12, Byte.class, "importanceKey", false, "IMPORTANCE_KEY");
    /**
     * Boolean properties are stored as 1, 0 or NULL. Queries on them compare against those
     * integers.
     */
    public final static Property readProperty = new Property(13, Boolean.class, "read", false, "READ");
    public final static Property canEditProperty = new Property(14, Boolean.class, "canEdit", false, "CAN_EDIT");
    public final static Property inheritsImportanceProperty = new Property(15, Boolean.class, "inheritsImportance", false, "INHERITS_IMPORTANCE");
    public final static Property inheritsTagsProperty = new Property(16, Boolean.class, "inheritsTags", false, "INHERITS_TAGS");
    public final static Property inheritsTeamsProperty = new Property(17, Boolean.class, "inheritsTeams", false, "INHERITS_TEAMS");
    public final static Property commentsDownloadedProperty = new Property(18, Boolean.class, "commentsDownloaded", false, "COMMENTS_DOWNLOADED");
    public final static Property hasAttachmentsProperty = new Property(19, Boolean.class, "hasAttachments", false, "HAS_ATTACHMENTS");
    /**
     * Used by findByParentPostId as the where column for child posts.
     */
    public final static Property parentPostIdProperty = new Property(20, Long.class, "parentPostID", false, "PARENT_POST_ID");
    public final static Property indexNumberProperty = new Property(21, Integer.class, "indexNumber", false, "INDEX_NUMBER");
    public final static Property actionTodoIdProperty = new Property(22, Long.class, "actionTodoID", false, "ACTION_TODO_ID");
    public final static Property actionQuestionIdProperty = new Property(23, Long.class, "actionQuestionID", false, "ACTION_QUESTION_ID");
    public final static Property actionVoteIdProperty = new Property(24, Long.class, "actionVoteID", false, "ACTION_VOTE_ID");
    /**
     * Primitive long, matching COMPANY_ID NOT NULL.
     */
    public final static Property companyIdProperty = new Property(25, long.class, "companyID", false, "COMPANY_ID");
}
