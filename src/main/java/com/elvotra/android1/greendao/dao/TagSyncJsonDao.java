/*
 * Tag importer used for synced tags: it reads only the name from JSON and leaves rows of priority
 * 1 or 2 untouched. Any other row is attached to the owner key's company and reset to priority 0
 * and weight 0.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.DaoRegistry;
import com.elvotra.android1.greendao.json.base.JsonArrayImporter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.ElvotraTagDao;

import org.json.JSONException;
import org.json.JSONObject;

public class TagSyncJsonDao extends JsonArrayImporter<Tag> {

    public TagSyncJsonDao(DaoSession session) {
        super(Tag.class,
                session.getTagDao(),
                ElvotraTagDao.Properties.Id,
                false,
                true,
                ElvotraTagDao.Properties.CompanyId,
                ElvotraTagDao.Properties.Name,
                "value");
    }

    @Override
    public void populate(Tag row, KeyedJson keyed) throws JSONException {
        // Rows of type 1 or 2 keep their local values.
        if (row.getPriority() == 1 || row.getPriority() == 2)
            return;

        JSONObject json = keyed.getJson();

        String companyKey = keyed.getOwnerKey();
        Company companyEntity = (Company) DaoRegistry.getCompanyDao().findByKey(companyKey);
        row.setCompany(companyEntity);

        row.setName(json.getString("value"));
        // Because priority is reset to 0, the row is rewritten again on every later sync. Example:
        // a stored tag of priority 2 keeps its old name even when the JSON value changes, while
        // one of priority 0 takes the new name.
        row.setPriority(0);
        row.setWeight(0);
    }

}
