/*
 * Imports teams from keyed JSON, attaching each to the company named by the entry's owner key.
 * After a team is stored, its listed members are linked through the user team DAO. Lookups find a
 * team by key, falling back to an UNKNOWN_TEAM_ key built from its code name, or by company and a
 * LIKE match on the name.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.DaoRegistry;
import com.elvotra.android1.greendao.json.base.JsonArrayImporter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraTeamDao;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.DateUtils;
import com.elvotra.android1.util.JsonUtils;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamJsonDao extends JsonArrayImporter<Team> {

    public TeamJsonDao(DaoSession session) {
        super(Team.class,
                session.getTeamDao(),
                ElvotraTeamDao.Properties.Id,
                false,
                true,
                ElvotraTeamDao.Properties.CompanyId,
                ElvotraTeamDao.Properties.Key,
                "key");
    }

    @Override
    public void populate(Team row, KeyedJson keyed) throws ParseException, JSONException {
        JSONObject json = keyed.getJson();

        String companyKey = keyed.getOwnerKey();
        Company companyEntity = (Company) DaoRegistry.getCompanyDao().findByKey(companyKey);
        row.setCompany(companyEntity);

        // The keyName field and codeName are required and throw JSONException when absent; every
        // later field has a default.
        row.setName(json.getString(keyName));
        row.setDescription(json.getString("codeName"));
        // The logo URL falls back to the code name just stored as the description, so this line
        // must stay after setDescription.
        row.setLogoUrl(json.optString("fullName", row.getDescription()));
        row.setWebsite(json.optString("description", ""));
        row.setAddress(json.optString("avatar", ""));
        row.setPhone(json.optString("role", ""));
        row.setEmail(json.optString("privacy", ""));
        row.setOwnerId(json.optLong("postCount", 0));
        // A missing creation date is replaced by the fixed default string; a present value goes to
        // parseDateTime as is, and ParseException passes on to the caller.
        row.setCreatedAt(DateUtils.parseDateTime(json.optString("creationDate", "2000-01-01 00:00:00+0000")));
        row.setLocale(json.optString("prefix", ""));
        row.setVisible(json.optBoolean("root", false));
        row.setAllowInvites(json.optBoolean("finished", false));
        row.setAllowPosts(json.optBoolean("starred", false));
        row.setLocked(json.optBoolean("limited", false));
        // optBoolean without a default gives false when the field is missing or not a boolean.
        row.setArchived(json.optBoolean("canEditPost"));
        row.setFeatured(json.optBoolean("canUnfollow"));
        row.setVerified(json.optBoolean("isMember"));
    }

    @Override
    public void afterImport(Team team, KeyedJson keyed) throws JSONException {
        JSONObject json = keyed.getJson();

        if (json.has("members")) {
            for (JSONObject member : JsonUtils.toList(json.getJSONArray("members"))) {
                String userKey = member.getString("userKey");
                ElvotraUser user = (ElvotraUser) DaoRegistry.getUserDao().findByKey(userKey);
                if (user != null) {
                    JSONObject link = new JSONObject();
                    link.put("team_id", team.getId());
                    link.put("user_id", user.getId());
                    DaoRegistry.getUserTeamDao().importEntity(link);
                }
            }
        }
    }

    /**
     * Example: findTeam("k1", "ops") returns the team keyed k1 if present, otherwise the one keyed
     * UNKNOWN_TEAM_ops, or null if neither exists.
     */
    public Team findTeam(String key, String codeName) {
        Team team = (Team) findByKey(key);
        if (team != null)
            return team;

        team = (Team) findByKey("UNKNOWN_TEAM_" + codeName);
        return team;
    }

    public Team findTeamByAccount(String name, String company_key) {

        // The company must exist, because getId is called on the lookup result directly.
        Long companyId = ((Company) DaoRegistry.getCompanyDao().findByKey(company_key)).getId();

        // LIKE treats name as a pattern, so % or _ in it act as wildcards; unique gives null when
        // nothing matches and throws when more than one row does.
        return (Team) ((ElvotraTeamDao) dao).queryBuilder().where(
                ElvotraTeamDao.Properties.CompanyId.eq(companyId),
                ElvotraTeamDao.Properties.Name.like(name))
                .unique();
    }

}
