/*
 * Stores user-team membership entities from json such as {"team_id":16,"user_id":3}. The
 * constructor binds TeamId to "team_id" as the primary property and UserId to "user_id" as the
 * secondary, fillFromJson copies both fields, and queryUserTeams delegates to the base
 * secondary-key loader. UserHelper.getTeams reads these entities through a user's setting list to
 * collect team ids.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUserTeam;
import com.elvotra.android1.greendao.generated.ElvotraUserTeamDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// DB helper class to manage user-team links
public class UserTeamHelper
  extends DualKeyImporter
{
  /**
   * Json "team_id" is the primary key field and "user_id" the secondary; secondaryKeyOf and
   * primaryKeyOf must match this order.
   */
  public UserTeamHelper(DaoSession daoSession)
  {
    super(ElvotraUserTeam.class, daoSession.getUserTeamDao(),
          ElvotraUserTeamDao.Properties.Id, false, true,
          ElvotraUserTeamDao.Properties.TeamId,
          "team_id",
          ElvotraUserTeamDao.Properties.UserId,
          "user_id");
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws JSONException
  {
    fillFromJson((ElvotraUserTeam) object, (JSONObject) json);
  }

  @Override
  protected Long primaryKeyOf(Object object)
  {
    return primaryKeyOf((ElvotraUserTeam) object);
  }

  @Override
  protected Long secondaryKeyOf(Object object)
  {
    return secondaryKeyOf((ElvotraUserTeam) object);
  }

  protected Long secondaryKeyOf(ElvotraUserTeam entity)
  {
    // Returns the stored team id.
    return entity.getTeamId();
  }

  protected Long primaryKeyOf(ElvotraUserTeam entity)
  {
    // Returns the stored user id.
    return entity.getUserId();
  }

  public void fillFromJson(ElvotraUserTeam data,
                           JSONObject json)
    throws JSONException
  {
    // Json format: {"team_id":16,"user_id":3}
    data.setTeamId(json.getLong("team_id"));
    // Both fields are required, because getLong throws JSONException when one is missing.
    data.setUserId(json.getLong("user_id"));
  }

  public List queryUserTeams(WhereCondition condition)
  {
    return this.loadBySecondaryKey(condition);
  }
}
