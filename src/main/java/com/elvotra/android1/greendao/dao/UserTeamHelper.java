package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUserTeam;
import com.elvotra.android1.greendao.generated.ElvotraUserTeamDao;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// DB helper class to manage user-team links
public class UserTeamHelper
  extends DualKeyImporter
{
  /**
   * Json "team_id" is the primary key field and "user_id" the secondary; readPrimy and readScnd
   * must match this order.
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
  protected Long readScnd(Object object)
  {
    return readScnd((ElvotraUserTeam) object);
  }

  @Override
  protected Long readPrimy(Object object)
  {
    return readPrimy((ElvotraUserTeam) object);
  }

  protected Long readPrimy(ElvotraUserTeam entity)
  {
    return entity.getTeamId();
  }

  protected Long readScnd(ElvotraUserTeam entity)
  {
    return entity.getUserId();
  }

  /**
   * Both fields are required; getLong throws JSONException when either is absent.
   */
  public void fillFromJson(ElvotraUserTeam data,
                           JSONObject json)
    throws JSONException
  {
    // Json format: {"team_id":16,"user_id":3}
    data.setTeamId(json.getLong("team_id"));
    data.setUserId(json.getLong("user_id"));
  }

  public List queryUserTeams(a.a.a.c.i condition)
  {
    return this.loadBySecondaryKey(condition);
  }
}
