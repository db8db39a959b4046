/*
 * Imports post formats from json keyed by the "key" field into PostFormat entities. populate and
 * readKey cast their untyped arguments before delegating to fillFromJson and the base key reader.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostFormat;
import com.elvotra.android1.greendao.generated.ElvotraPostFormatDao;

import org.json.JSONException;
import org.json.JSONObject;

public class PostFormatHelper
  extends StringKeyImporter
{
  public PostFormatHelper(DaoSession daoSession)
  {
    super(PostFormat.class, daoSession.getPostFormatDao(),
          ElvotraPostFormatDao.Properties.Id, false, true,
          ElvotraPostFormatDao.Properties.Key,
          "key");
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws JSONException
  {
    fillFromJson((PostFormat) object, (JSONObject) json);
  }

  public void fillFromJson(PostFormat format,
                           JSONObject json)
    throws JSONException
  {
    format.setName(json.getString(keyName));
    // A missing "text" or "type" yields "" instead of throwing, but a missing key-name field still
    // throws JSONException.
    format.setDescription(
        json.has("text")?json.getString("text"):"");
    // The json "type" value is stored as the template.
    format.setTemplate(json.has("type")?json.getString("type"):"");
  }

  @Override
  public String readKey(Object json)
  {
    return super.readKey((JSONObject) json);
  }
}
