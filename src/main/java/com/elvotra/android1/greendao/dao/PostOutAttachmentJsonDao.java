/*
 * Stores outgoing attachments described by any Ident, keyed by the string from getKey, and loads
 * their bytes on demand. populate copies the Ident getters into the row, and readKey and
 * createCondition both match rows on that same key. loadAttachmentData reads the content behind
 * the row's value column once and keeps it on the row.
 */
package com.elvotra.android1.greendao.dao;

import android.content.ContentResolver;
import android.net.Uri;

import com.elvotra.android1.core.Ident;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostOutAttachment;
import com.elvotra.android1.greendao.generated.ElvotraPostOutAttachmentDao;
import com.elvotra.android1.util.StreamUtils;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.io.IOException;

public class PostOutAttachmentJsonDao extends StringKeyImporter<PostOutAttachment, Ident> {

    public PostOutAttachmentJsonDao(DaoSession session) {
        super(PostOutAttachment.class,
                session.getPostOutAttachmentDao(),
                ElvotraPostOutAttachmentDao.Properties.Id,
                false,
                true,
                ElvotraPostOutAttachmentDao.Properties.Key,
                "key");
    }

    /**
     * Each column takes the Ident getter on its line. With an OutgoingAttachment, size gets the
     * byte length and count gets the flags, which are always 0.
     */
    @Override
    public void populate(PostOutAttachment row, Ident atm) {
        row.setTitle(atm.getKey());
        row.setValue(atm.getValue());
        row.setUrl(atm.getType());
        row.setLabel(atm.getLabel());
        row.setSize(atm.getId());
        row.setCount(atm.getCount());
        row.setPostId(atm.getParentId());
    }

    @Override
    public String readKey(Ident atm) {
        // For an OutgoingAttachment this is its random UUID, so each new OutgoingAttachment object
        // has a key of its own.
        return atm.getKey();
    }

    @Override
    public WhereCondition createCondition(QueryBuilder property, Ident atm) {
        return stringKeyProperty.eq(atm.getKey());
    }

    public byte[] loadAttachmentData(PostOutAttachment row, ContentResolver cr) {
        // Bytes are read only while the data column is null; once read they are saved with update,
        // so later calls return the stored copy without opening a stream.
        if (row.getData() == null) {
            try {
                // The value column is parsed as the content URI; populate filled it from getValue,
                // which for an OutgoingAttachment is the file name.
                row.setData(StreamUtils.readAllBytes(cr.openInputStream(Uri.parse(row.getValue()))));
                row.update();
            }
            catch (IOException e) {
                Log2.error("ExampleApp", e.getMessage() != null ? e.getMessage() : "IOException");
                // After a read failure the row holds an empty array that is not saved, so this
                // object returns zero bytes from then on while the stored row still has null data.
                row.setData(new byte[0]);
            }
        }

        return row.getData();
    }


}
