/*
 * Imports tags from keyed JSON into the tag table, set up with the CompanyId and Name properties
 * and the value field. Each tag is attached to the company found for the entry's owner key. Its
 * name, priority and weight come from the value, type and number fields.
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

public class TagJsonDao extends JsonArrayImporter<Tag> {

    public TagJsonDao(DaoSession session) {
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
        JSONObject json = keyed.getJson();

        String companyKey = keyed.getOwnerKey();
        // The company comes from the owner key of the surrounding entry, not from the tag JSON,
        // and the lookup result is stored as is, even when it is null.
        Company companyEntity = (Company) DaoRegistry.getCompanyDao().findByKey(companyKey);
        row.setCompany(companyEntity);

        row.setName(json.getString("value"));
        // getInt throws JSONException if type or number is missing, after the company and name
        // have already been set on the row.
        row.setPriority(json.getInt("type"));
        row.setWeight(json.getInt("number"));
    }

}
