/*
 * Stores network links between two users as UserGroupLink entities. Json "user_id" fills the group
 * id, which primaryKeyOf returns, and "network_user_id" fills the role id, which secondaryKeyOf
 * returns; the constructor binds the same two json names to the UserId and NetworkUserId
 * properties. UserHelper.addNetworkUsers builds json in this shape and imports it here.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUserNetworkDao;
import com.elvotra.android1.greendao.generated.UserGroupLink;

import org.json.JSONException;
import org.json.JSONObject;

// Class to manage network links (user_id, network_user_id)
public class UserNetworkHelper extends DualKeyImporter
{
  public UserNetworkHelper(DaoSession daoSession)
  {
    super(UserGroupLink.class, daoSession.getUserNetworkDao(),
          ElvotraUserNetworkDao.Properties.Id, false, true,
          ElvotraUserNetworkDao.Properties.UserId,
          "user_id",
          ElvotraUserNetworkDao.Properties.NetworkUserId,
          "network_user_id");
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws JSONException
  {
    fillFromJson((UserGroupLink) object, (JSONObject) json);
  }

  @Override
  protected Long primaryKeyOf(Object object)
  {
    return primaryKeyOf((UserGroupLink) object);
  }

  @Override
  protected Long secondaryKeyOf(Object object)
  {
    return secondaryKeyOf((UserGroupLink) object);
  }

  protected Long secondaryKeyOf(UserGroupLink entity)
  {
    return entity.getRoleId();
  }

  protected Long primaryKeyOf(UserGroupLink entity)
  {
    return entity.getGroupId();
  }

  public void fillFromJson(UserGroupLink data,
                           JSONObject json)
    throws JSONException
  {
    // Json format: {"user_id": 139, "network_user_id": 1126}
    data.setGroupId(json.getLong("user_id"));
    // getLong throws JSONException when either field is missing, and that exception propagates out
    // of populate.
    data.setRoleId(json.getLong("network_user_id"));
  }
}
