/*
 * Turns one invitation JSON object into a TeamInvitation row, paired with the key of the company
 * that owns it, and creates or updates the row through the inherited importEntity flow. The base
 * class finds an existing row by company id plus the string in the "key" field. populate then
 * copies the scalar fields. It hands the nested project, sender and recipient objects to the team
 * and user importers, so those rows are imported first and the invitation links to the entities
 * they return.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.json.base.JsonArrayImporter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.TeamInvitation;
import com.elvotra.android1.greendao.generated.ElvotraTeamInvitationDao;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.DateUtils;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamInvitationImporter extends JsonArrayImporter {

    /**
     * Arguments in order: the row id, logging off, cascading on, the company foreign key as parent
     * column, and the string key column matched against JSON field "key".
     */
    public TeamInvitationImporter(final DaoSession session) {
        super(TeamInvitation.class,
            session.getTeamInvitationDao(),
            ElvotraTeamInvitationDao.Properties.Id,
            false,
            true,
            ElvotraTeamInvitationDao.Properties.CompanyId,
            ElvotraTeamInvitationDao.Properties.Key,
            "key");
    }

    public void readTeamInvitation(TeamInvitation teamInvitation, KeyedJson keyedJson)
            throws ParseException, JSONException {
        final JSONObject invitationJson = keyedJson.getJson();
        // Uses the same owner-key company lookup that the base class's match condition uses.
        teamInvitation.setCompany((Company) daoSession.getCompanyDao().findByKey(keyedJson.getOwnerKey()));

        teamInvitation.setToken(invitationJson.getString(keyName));
        teamInvitation.setMessage(invitationJson.getString("message"));
        teamInvitation.setEmail(invitationJson.getString("status"));
        // A ParseException from the timestamp reaches importEntity, which rethrows it as a
        // RuntimeException.
        teamInvitation.setExpiresAt(DateUtils.parseDateTime(invitationJson.getString("timestamp")));

        // Nested objects are wrapped with the same owner key, so the team and both users are
        // matched within the same company as the invitation.
        teamInvitation.setTeam((Team) daoSession.getTeamDao()
            .importEntity(new KeyedJson(
                invitationJson.getJSONObject("project"), keyedJson.getOwnerKey())));

        teamInvitation.setInviter((ElvotraUser) daoSession.getUserDao().importEntity(
                new KeyedJson(invitationJson.getJSONObject("senderUser"), keyedJson.getOwnerKey())));

        teamInvitation.setInvitee((ElvotraUser) daoSession.getUserDao().importEntity(
                new KeyedJson(invitationJson.getJSONObject("destinationUser"), keyedJson.getOwnerKey())));

        // Must run after setInvitee, because it reads the invitee set just above and compares its
        // name with the current app user's name.
        teamInvitation.setAccepted(teamInvitation.getInvitee().getName()
            .equals(AppController.getInstance().getName()));
    }

    @Override
    public void populate(Object entity, Object keyedJson) throws ParseException, JSONException {
        readTeamInvitation((TeamInvitation) entity, (KeyedJson) keyedJson);
    }
}
