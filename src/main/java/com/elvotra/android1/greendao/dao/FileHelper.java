/*
 * Imports file attachments from keyed json into File2 entities, each tied to the company found
 * through the company helper by the json's owner key. populate casts its arguments and calls
 * fillFromJson, which copies the fields, normalises dropbox thumbnails and keeps the deleted flag
 * in line with the upload date. queryFiles loads rows through the base loadDistinct, passing a
 * FileIdProvider that reads each file's post id.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.JsonArrayImporter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.File2;
import com.elvotra.android1.greendao.generated.ElvotraFileDao;
import com.elvotra.android1.util.DateUtils;

import de.greenrobot.dao.query.WhereCondition;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FileHelper
  extends JsonArrayImporter
{
  public FileHelper(DaoSession daoSession)
  {
    super(File2.class, daoSession.getFileDao(),
          ElvotraFileDao.Properties.Id, false, true,
          ElvotraFileDao.Properties.CompanyId,
          ElvotraFileDao.Properties.Key,
          "key");
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws ParseException, JSONException
  {
    fillFromJson((File2) object, (KeyedJson) json);
  }

  /**
   * The key-name field becomes the name and "name" becomes the path. Without "source" the url is
   * set to "elvotra" and checksum and thumbnail to "".
   */
  public void fillFromJson(File2 attachment,
                           KeyedJson keyedJson)
    throws ParseException, JSONException
  {
    JSONObject json = keyedJson.getJson();
    // The company comes from the owner key on the KeyedJson wrapper, not from a field of the inner
    // json object.
    attachment.setCompany(
      (Company) PostActionVoteJsonDao.getCompanyHelper().findByKey(keyedJson.getOwnerKey()));
    attachment.setName(json.getString(keyName));
    attachment.setPath(json.getString("name"));
    attachment.setType(json.getString("type"));
    attachment.setSize(json.getLong("size"));

    if (json.has("source")) {
      attachment.setUrl(json.getString("source"));
      attachment.setChecksum(json.getString("path"));
      attachment.setThumbnail(json.getString("downloadPath"));
    }
    else {
      attachment.setUrl("elvotra");
      attachment.setChecksum("");
      attachment.setThumbnail("");
    }
    // Only dropbox urls get "?dl=1", and the endsWith check keeps a re-import from adding it
    // twice: "x" becomes "x?dl=1" and stays that way. The default url "elvotra" never matches.
    if ((attachment.getUrl()
                   .equals("dropbox")) &&
        !attachment.getThumbnail()
                   .endsWith("?dl=1"))
      attachment.setThumbnail(attachment.getThumbnail() + "?dl=1");
    // A new entity has a null flag, which becomes false here; an existing true flag is kept unless
    // the date check below clears it.
    if (attachment.getDeleted() == null)
      attachment.setDeleted(false);
    // If the scanned upload date is newer than the stored one,
    // reset the deleted flag; the scanned date is always stored
    Date newDate = DateUtils.parseDateTime(json.getString("uploadDate"));
    Date lastDate = attachment.getCreatedAt();

    // On first import lastDate is null, so only a stored row with an older date is restored; an
    // equal date leaves a true flag as it is.
    if (lastDate!=null && newDate.after(lastDate)) attachment.setDeleted(false);
    attachment.setCreatedAt(newDate);
  }

  public List queryFiles(WhereCondition key)
  {
    return loadDistinct(key, new FileIdProvider(this));
  }
}
