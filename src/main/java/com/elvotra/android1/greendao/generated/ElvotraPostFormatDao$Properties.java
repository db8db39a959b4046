package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.Property;

/**
 * Properties of entity PostFormat.Can be used for QueryBuilder and for referencing column names.
*/
public class ElvotraPostFormatDao$Properties{

    public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public final static Property keyProperty = new Property(1, String.class, "key", false, "KEY");
    public final static Property textProperty = new Property(2, String.class, "text", false, "TEXT");
    public final static Property typeProperty = new Property(3, String.class, "type", false, "TYPE");
    /**
     * Backs findByPostId. Ordinal 4 matches the POST_ID column position and cursor offset.
     */
    public final static Property postIdProperty = new Property(4, Long.class, "postID", false, "POST_ID");
}
