/*
 * Imports link rows that pair two numeric ids read from "post_id" and "team_id". An existing link
 * matches only when both ids agree. Beyond import, loadPosts returns the distinct primary-key
 * values among links that match a condition. loadTeams resolves each link's team id to a team row
 * through the team importer.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.TeamTagLink;
import com.elvotra.android1.greendao.generated.ElvotraTeamPostDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamPostImporter extends DualKeyImporter {

    /**
     * "post_id" and "team_id" are the JSON field names that the base class's conditionFromJson
     * reads, paired with the PostId and TeamId columns.
     */
    public TeamPostImporter(final DaoSession session) {
        super(TeamTagLink.class,
                session.getTeamPostDao(),
                ElvotraTeamPostDao.Properties.Id,
                false,
                true,
                ElvotraTeamPostDao.Properties.PostId,
                "post_id",
                ElvotraTeamPostDao.Properties.TeamId,
                "team_id");
    }

    /**
     * getLong throws JSONException when either field is missing or not numeric, and importEntity
     * wraps it.
     */
    public void readIds (TeamTagLink teamPost, JSONObject json) throws JSONException {
        teamPost.setTagId(json.getLong("post_id"));
        teamPost.setTeamId(json.getLong("team_id"));
    }

    @Override
    protected Long secondaryKeyOf(Object o) {
        return ((TeamTagLink) o).getTeamId();
    }

    /**
     * Supplies the values that loadByPrimaryKey, and so loadPosts, collect.
     */
    @Override
    protected Long primaryKeyOf(Object o) {
        return ((TeamTagLink) o).getTagId();
    }

    protected void deleteEntity(final TeamTagLink teamPost) {
        if (teamPost != null) {
            dao.delete(teamPost);
        }
    }

    /**
     * Runs one lookup per link, in input order, and keeps duplicates and every loadByKey result,
     * so the output has the same size and order as the input.
     */
    public List loadTeams(final List<TeamTagLink> teamPosts) {
        final List teams = new ArrayList<>();
        for (TeamTagLink teamPost : teamPosts) {
            teams.add(daoSession.getTeamDao().loadByKey(teamPost.getTeamId()));
        }

        return teams;
    }

    /**
     * Returns ids, not entities: distinct Long values in no defined order, because they pass
     * through a HashSet.
     */
    public List loadPosts(WhereCondition c) {
        return loadByPrimaryKey(c);
    }

    @Override
    public void populate(Object entity, Object source) throws JSONException {
        readIds((TeamTagLink) entity, (JSONObject) source);
    }
}
