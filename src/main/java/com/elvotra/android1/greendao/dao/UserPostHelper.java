/*
 * Links users to posts as UserTeamLink entities built from json carrying "post_id" and "user_id".
 * The constructor names PostId as the primary property and UserId as the secondary, populate casts
 * its arguments and calls fillFromJson, and queryUserPosts loads links through the base
 * secondary-key loader. containsUser checks whether a list of such links includes a given user.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserPostDao;
import com.elvotra.android1.greendao.generated.UserTeamLink;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// DB helper that associates users with posts
public class UserPostHelper
  extends DualKeyImporter
{
  public UserPostHelper(DaoSession daoSession)
  {
    super(UserTeamLink.class,
          daoSession.getUserPostDao(),
          ElvotraUserPostDao.Properties.Id,
          false,
          true,
          ElvotraUserPostDao.Properties.PostId,
          "post_id",
          ElvotraUserPostDao.Properties.UserId,
          "user_id");
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws JSONException
  {
    fillFromJson((UserTeamLink) object, (JSONObject) json);
  }

  @Override
  protected Long primaryKeyOf(Object object)
  {
    return primaryKeyOf((UserTeamLink) object);
  }

  @Override
  protected Long secondaryKeyOf(Object object)
  {
    return secondaryKeyOf((UserTeamLink) object);
  }

  protected Long secondaryKeyOf(UserTeamLink entity)
  {
    return entity.getRoleId();
  }

  protected Long primaryKeyOf(UserTeamLink entity)
  {
    return entity.getTeamId();
  }

  public void fillFromJson(UserTeamLink data,
                           JSONObject json)
    throws JSONException
  {
    // The post id is stored in the role id and the user id in the team id; containsUser and the
    // key getters above read these same fields.
    data.setRoleId(json.getLong("post_id"));
    data.setTeamId(json.getLong("user_id"));
  }

  protected void deleteUserPost(UserTeamLink data)
  {
    // Null is ignored; any other entity goes to the dao's delete().
    if (data != null)
      this.dao.delete(data);
  }

  /**
   * Scans the list and stops at the first link whose team id, which holds the user id, equals
   * user.getId(). An empty list gives false.
   */
  public boolean containsUser(List owners,
                              ElvotraUser user)
  {
    boolean isown = false;
    for (UserTeamLink owner : (List<UserTeamLink>) owners) {
      isown = owner.getTeamId()
                   .equals(user.getId());
      if (isown)
        break;
    }
    return isown;
  }

  public List queryUserPosts(WhereCondition condition)
  {
    return this.loadBySecondaryKey(condition);
  }
}
