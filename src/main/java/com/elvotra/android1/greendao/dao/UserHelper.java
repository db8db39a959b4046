/*
 * Imports users from keyed json, each tied to the company named by the json's owner key, and
 * answers user lookups. fillFromJson fills the entity, imports its avatar through the avatar
 * helper and derives the display name from the first and last names. addNetworkUsers imports an
 * array of users and records a network link from the given user to each imported one. The other
 * methods resolve teams, network peers and companies through link lists and sibling helpers
 * reached via PostActionVoteJsonDao.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.JsonArrayImporter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraTeamDao;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserAvatar;
import com.elvotra.android1.greendao.generated.ElvotraUserDao;
import com.elvotra.android1.greendao.generated.ElvotraUserTeam;
import com.elvotra.android1.greendao.generated.UserGroupLink;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper extends JsonArrayImporter
{
  public void addNetworkUsers(ElvotraUser user,
                              JSONArray array)
  {
    try {
      // The user's company name is passed as the owner key for every element, so user.getCompany()
      // must be set. Each link json has the shape UserNetworkHelper.fillFromJson reads.
      List<ElvotraUser> users = importArray(array, user.getCompany()
                                                      .getName());
      for (ElvotraUser other : users) {
        JSONObject json = new JSONObject();
        json.put("user_id", user.getId());
        json.put("network_user_id", other.getId());
        PostActionVoteJsonDao.getUserNetworkHelper().importEntity(json);
      }
    }
    catch (JSONException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Falls back to the key "UNKNOWN_USER_" plus the username, e.g. "UNKNOWN_USER_bob".
   */
  public ElvotraUser findUser(String key,
                             String username)
  {
    ElvotraUser result = (ElvotraUser) findByKey(key);
    if (result == null)
      result = (ElvotraUser) findByKey("UNKNOWN_USER_" + username);
    return result;
  }

  public void fillFromJson(ElvotraUser user,
                           KeyedJson json)
  {
    try {
      JSONObject inner = json.getJson();

      user.setCompany((Company) PostActionVoteJsonDao.getCompanyHelper()
                                             .findByKey(json.getOwnerKey()));
      // The key becomes the name and "username" becomes the title; getDisplayName later reads this
      // title.
      user.setName(this.readKey(json));
      user.setTitle(inner.getString("username"));
      user.setAvatar(
        (ElvotraUserAvatar) PostActionVoteJsonDao.getUserAvatarHelper().importEntity(json.getJson()));
      // Set user full name
      user.setDepartment(inner.optString("firstName"));
      user.setPosition(inner.optString("lastName"));
      // Must follow the setters above, because getDisplayName reads department, position and
      // title. For example, firstName "Ann" and lastName "Lee" give "Ann Lee", and two missing
      // names with username "ann" give "@ann", since optString returns "" for a missing field.
      user.setMobile(this.getDisplayName(user));
      // The json "type" is stored in email; getOtherUsers compares it with "user".
      user.setEmail(inner.optString("type"));
      user.setEnabled(inner.optBoolean("virtual"));
      // Assign a random status if none is set yet
      if (user.getStatus() <= 0)
        user.setStatus(randomInt(1, 9));
    }
    catch (JSONException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  private int randomInt(int min,
                        int max)
  {
    // range is max - min + 1, so for (1, 9) Math.random()*9 truncates to 0..8 and adding min gives
    // 1..9 inclusive.
    int range = (max - min) + 1;
    return (int) (Math.random() * range) + min;
  }

  public ElvotraUser loadUserByKey(String userId,
                                  String companyKey)
  {
    // companyKey must name a stored company, because its id is read on the next line without a
    // null check.
    Company company = (Company) PostActionVoteJsonDao.getCompanyHelper().findByKey(companyKey);

    Long companyId = company.getId();

    // Filters by company id and a like() match on the username; unique() expects at most one
    // matching row.
    return (ElvotraUser) ((ElvotraUserDao) dao).queryBuilder()
                             .where(ElvotraUserDao.Properties.CompanyId.eq(companyId),
                               ElvotraUserDao.Properties.Username.like(userId))
                             .unique();
  }

  /**
   * Position is appended only when department is non-empty: "Ann" and "Lee" give "Ann Lee", while
   * "" and "Lee" give "".
   */
  public String getFullName(ElvotraUser user)
  {
    StringBuilder builder = new StringBuilder();
    String value = user.getDepartment();
    if ((value != null) && (!value.isEmpty())) {
      builder.append(value);
      value = user.getPosition();
      if ((value != null) && (!value.isEmpty())) {
        builder.append(" ")
               .append(value);
      }
    }
    return builder.toString();
  }

  public String getDisplayName(ElvotraUser user)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(this.getFullName(user));
    if (builder.length() == 0)
      builder.append("@")
             .append(user.getTitle());
    return builder.toString();
  }

  /**
   * Looks up the stored user by the author's name used as key, collects the team ids from its link
   * list and loads those teams with an IN query ordered by name.
   */
  public List getTeams(ElvotraUser author)
  {
    ElvotraUser register = (ElvotraUser) this.findByKey(author.getName());
    List<ElvotraUserTeam> links = register.getSettingList();
    List<Long> ids = new ArrayList<>();
    for (ElvotraUserTeam link : links)
      ids.add(link.getTeamId());
    return PostActionVoteJsonDao.getTeamHelper()
                                .queryBuilder()
                                .where(ElvotraTeamDao.Properties.Id.in(ids))
                                .orderAsc(ElvotraTeamDao.Properties.Name)
                                .build()
                                .list();
  }

  public List getOtherUsers(ElvotraUser author)
  {
    List<Long> ids = new ArrayList<>();
    // The role id holds the network user id that UserNetworkHelper stores from "network_user_id".
    for (UserGroupLink link : (List<UserGroupLink>) author.getQueryList()) {
        ElvotraUser network = (ElvotraUser) this.loadByKey(link.getRoleId());
        boolean person = network.getEmail()
                                .equalsIgnoreCase("user");
        // A link is kept only when the target's type, stored in email, is "user" and the target is
        // not the author; the non-short-circuit & evaluates both sides.
        person = person & !link.getRoleId()
                                .equals(author.getId());
        if (person)
          ids.add(link.getRoleId());
    }

    return PostActionVoteJsonDao.getUserHelper()
                                .queryBuilder()
                                .where(ElvotraUserDao.Properties.Id.in(ids))
                                .orderAsc(ElvotraUserDao.Properties.FullName)
                                .build()
                                .list();
  }

  /**
   * Returns the company name of the user with this key, not the user's own name.
   */
  public String getUsername(String kkey)
  {
    ElvotraUser user = (ElvotraUser) this.findByKey(kkey);
    String name = user.getCompany()
                      .getName();
    return name;
  }

  public UserHelper(DaoSession daoSession)
  {
    // Users are owned by a company through CompanyId and keyed by the "key" json field.
    super(ElvotraUser.class, daoSession.getUserDao(),
          ElvotraUserDao.Properties.Id, false, true,
          ElvotraUserDao.Properties.CompanyId,
          ElvotraUserDao.Properties.Key,
          "key");
  }

  @Override
  public void populate(Object object,
                       Object json)
  {
    fillFromJson((ElvotraUser) object, (KeyedJson) json);
  }

}
