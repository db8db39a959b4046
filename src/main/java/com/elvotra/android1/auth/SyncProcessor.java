package com.elvotra.android1.auth;

import android.util.Pair;

import com.elvotra.android1.core.DaoProvider;
import com.elvotra.android1.core.DraftState;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.Choice;
import com.elvotra.android1.core.ResponseHandler;
import com.elvotra.android1.core.TaskListPresenter;
import com.elvotra.android1.greendao.json.base.KeyedJson;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.util.JsonUtils;
import com.elvotra.android1.views.main.menu.TasksMenuItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncProcessor implements ResponseHandler {
    ProfileInfo account;
    DraftState uiState;
    TaskListPresenter syncer;
    DaoProvider daoProvider;

    public SyncProcessor(ProfileInfo account, DraftState uiState, TaskListPresenter syncer, DaoProvider daoProvider) {
        this.account = account;
        this.uiState = uiState;
        this.syncer = syncer;
        this.daoProvider = daoProvider;
    }

    @Override
    public void onResponse(AbstractResponse data) {
        if (account.getName() != null && account.getUser() != null) {
            List eventItems = JsonUtils.toList(data.getEvents());
            Map counters = new HashMap();
            for (Object element : eventItems) {
                try {
                    JSONObject event = (JSONObject) element;
                    String companyName = event.getString("userKey");
                    String entityType = event.getString("type");
                    JSONObject envValue = event.getJSONObject("event");
                    String envKey = envValue.getString("op");
                    boolean isWriting = envKey.equals("create") || envKey.equals("update");
                    boolean isDeleting = envKey.equals("delete");
                    JSONObject valueObj;
                    if (entityType.equals("post")) {
                        valueObj = envValue.getJSONObject("value");
                        if (isWriting) {
                            daoProvider.getPostDao().loadEntity(new KeyedJson(valueObj, valueObj.getString("accountKey")));
                        } else if (isDeleting) {
                            Post o = (Post) daoProvider.getPostDao().findByKey(valueObj.getString("key"));
                            if (o != null) {
                                daoProvider.getPostDao().deleteEntity(o);
                            }
                        }
                    } else if (entityType.equals("queryCount") && companyName.equals(account.getName())) {
                        if (isWriting) {
                            counters.put(envValue.getString("key"), envValue.getLong("value"));
                        }
                    } else if (entityType.equals("account")) {
                        if (isWriting) {
                            valueObj = envValue.getJSONObject("value");
                            daoProvider.getUserAccountDao().importEntity(valueObj);
                        }
                    } else if (entityType.equals("project")) {

                    }
                } catch (JSONException e) {
                    Log2.error("Elvotra", e.getMessage());
                }
            }
            if (!counters.isEmpty()) {
                applyCounts(counters, account.getName());
            }
        }
    }

    public void applyCounts(Map counters, String queryKey) {
        ElvotraUser u = (ElvotraUser) daoProvider.getUserDao().findByKey(queryKey);
        if (u != null) {
            Company payload = u.getCompany();
            String data = u.getTitle();
            for (String key : (Set<String>) counters.keySet()) {
                daoProvider.getUserQueryDao().importEntity(new Pair(key, counters.get(key)));
                Long res = (Long) counters.get(key);
                switch (key) {
                    case "is:unread":
                        continue;
                    case "undone:#action:@me":
                        TasksMenuItem.counter = res;
                        continue;
                    default:
                        SearchQuery query = new SearchQuery(key, data);
                        if (query.getReadState().equals(Choice.NO)) {
                            if (query.isSinglePlusTag()) {
                                String tag = (String) query.getPlusTags().get(0);
                                Team t = daoProvider.getTeamDao().findTeamByAccount(tag, payload.getName());
                                if (t != null) {
                                    t.setParentId(res);
                                    t.update();
                                }
                            } else if (query.isPrivateOnly()) {
                                ElvotraUser t = daoProvider.getUserDao().loadUserByKey(query.getAnyText(), payload.getName());
                                if (t != null) {
                                    t.setRoleId(res);
                                    t.update();
                                }
                            }
                        }
                        continue;
                }
            }
            if (counters.isEmpty()) {
                TasksMenuItem.counter = 0L;
                for (Team t : (List<Team>) daoProvider.getUserDao().getTeams(u)) {
                    if (t != null) {
                        t.setParentId(0L);
                        t.update();
                    }
                }
                for (ElvotraUser a : (List<ElvotraUser>)daoProvider.getUserDao().getOtherUsers(u)) {
                    if (a != null) {
                        a.setRoleId(0L);
                        a.update();
                    }
                }
            }
            if (uiState.isEnabled() && syncer.getSelected() != null) {
                new SyncFinishTask(this).execute(new Void[0]);
            }
        }
    }
}
