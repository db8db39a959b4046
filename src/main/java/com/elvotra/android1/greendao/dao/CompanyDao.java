/*
 * Turns company json into Company entities for the string-key importer. The constructor binds the
 * company DAO and the AccountKey property, read from the json field "accountKey", while readKey
 * and populate cast their untyped arguments to JSONObject and Company before delegating.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraCompanyDao;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDao extends StringKeyImporter
{
  @Override
  public void deleteAll()
  {
    super.deleteAll();
  }

  public void fillFromJson(Company model,
                           JSONObject json)
    throws JSONException
  {
    // Read company name, code, detail and logo url from json object
    model.setName(json.getString(keyName));
    model.setCode(json.getString("codeName"));
    // setCode runs first because fullName falls back to the code, e.g. {"codeName":"ab"} with no
    // fullName gives description "ab"; a missing name, codeName or avatar throws JSONException.
    model.setDescription(json.optString("fullName", model.getCode()));
    // The "avatar" field is stored as the website value.
    model.setWebsite(json.getString("avatar"));
  }

  public CompanyDao(DaoSession session)
  {
    super(Company.class,
      session.getCompanyDao(),
      ElvotraCompanyDao.Properties.Id,
      false,
      true,
      ElvotraCompanyDao.Properties.AccountKey,
      "accountKey");
  }

  @Override
  public String readKey(Object json)
  {
    return super.readKey((JSONObject) json);
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws JSONException
  {
    fillFromJson((Company) object, (JSONObject) json);
  }
}
