/*
 * Builds and drives the main sidebar menu. It creates the menu rows for each company, tracks the
 * selected row, and when a row is chosen updates the profile store and the draft view and puts the
 * list into a loading state. setUser builds a company's rows via buildRowsForCompany and caches
 * them by company name, and loadTasks later returns them for the stored user's company. getTasks
 * builds a separate company-switcher list. setDataSource, setTaskView, setActivity and
 * setListAdapter must be called before the methods that use those fields.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.core.DetailScreen;
import com.elvotra.android1.core.DraftEditor;
import com.elvotra.android1.core.DraftKind;
import com.elvotra.android1.core.ListScreenWithData;
import com.elvotra.android1.core.Navigator;
import com.elvotra.android1.core.ProfileEditor;
import com.elvotra.android1.core.Reloadable;
import com.elvotra.android1.core.Refreshable;
import com.elvotra.android1.core.TaskListPresenter;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.PostTitleFormatter;
import com.elvotra.android1.views.main.MainActivity;
import com.elvotra.android1.views.main.menu.HeaderMenuItem;
import com.elvotra.android1.views.main.menu.LogoutMenuItem;
import com.elvotra.android1.views.main.menu.MenuItem;
import com.elvotra.android1.views.main.menu.ProfileMenuItem;
import com.elvotra.android1.views.main.menu.TasksMenuItem;
import com.elvotra.android1.views.main.menu.TeamMenuItem;
import com.elvotra.android1.views.main.menu.UserMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SidebarPresenter
    implements Refreshable, DetailScreen, TaskListPresenter
{
    /**
     * Flipped by refreshTasks and reported by isSyncing.
     */
    private boolean expanded;
    /**
     * Maps a company name to the row list built for it by setUser.
     */
    private final Map rowsByCompany = new HashMap();
    private MenuItem selectedRow;

    private final ProfileEditor store;
    private final Navigator repo;
    private DraftEditor taskView;
    private MainActivity activity;
    private final Reloadable navigator;
    private AppComponent dataSource;
    private ListScreenWithData listAdapter;
    private final List cachedRows = new ArrayList();

    public SidebarPresenter
        (ProfileEditor store,
         Navigator repo,
         Reloadable navigator)
    {
        this.store = store;
        this.repo = repo;
        this.navigator = navigator;
        MenuItem.setSession(this);
    }

    public void setDataSource(AppComponent loginHost) {
        this.dataSource = loginHost;
    }

    public void setTaskView(DraftEditor taskView) {
        this.taskView = taskView;
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSyncing() {
        return expanded;
    }

    @Override
    public void refreshTasks() {
        expanded = !expanded;
    }

    public void setListAdapter(ListScreenWithData listAdapter) {
        this.listAdapter = listAdapter;
    }

    public void setSelectedRow(MenuItem selectedRow) {
        this.selectedRow = selectedRow;
    }

    @Override
    public void clearTasks() {
        if (this.activity != null)
            this.activity.showLoading();
    }

    @Override
    public MenuItem getPresenter() {
        return this.selectedRow;
    }

    @Override
    public void showEntity(Company company) {
        // The store name must be set first, because showSort compares against it. loadTasks(true)
        // then selects the company team row and supplies the rows to the list.
        this.store.setName(company.getUser().getName());
        List tasks = loadTasks(true);
        listAdapter.setItems(tasks);
        listAdapter.setRefreshing(false);
        listAdapter.hideLoading();
    }
    @Override
    public void showTasks(TasksMenuItem tasksRow) {
        // The TASKS kind makes showRow take the applyFlags branch, and the token is set to an
        // empty string.
        showRow(tasksRow, "", null, DraftKind.TASKS, null, false,
                tasksRow.getTitle());
    }

    @Override
    public void showFilter(TeamMenuItem teamRow, boolean important) {
        // The team description becomes the store token, and a null description makes showRow
        // toggle visibility by importance.
        showRow(teamRow, teamRow.getTeam().getDescription(), null,
                DraftKind.POST, null, important, PostTitleFormatter.format(teamRow.getTitle()));
    }

    @Override
    public void showSort(UserMenuItem userRow, boolean important) {
        // If the row's user has the stored name, the filter is "is:personal". Otherwise a user
        // titled x gives "#private any:@x no:team".
        String filter =
                (userRow.getUser().getName().equals(store.getName()) ?
                        "is:personal" :
                        "#private " +
                                "any:@" +
                                userRow.getUser().getTitle() +
                                " no:team");
        // The search string goes into showRow's description parameter while the token is set to an
        // empty string, so showRow takes the showMessage branch and the user's mobile becomes the
        // title.
        showRow(userRow, "", userRow.getUser(), null, filter, important,
                userRow.getUser().getMobile());
    }

    private void showRow(MenuItem row, String filter, ElvotraUser user,
                         DraftKind kind, String description, boolean important,
                         String title)
    {
        setSelectedRow(row);

        // update local store
        this.store.setToken(filter);
        this.store.setUser(user);

        // update views
        if (DraftKind.TASKS.equals(kind))
            this.taskView.applyFlags(true, false);
        else if (description == null) {
            this.taskView.setVisible(important);
        } else {
            this.taskView.showMessage(description, "Last updated", false);
            this.taskView.setEnabled(important);
        }
        // In every branch the title is passed to the draft view's callback, and then the list
        // enters its loading state.
        this.taskView.getCallback().onResult(title);

        this.listAdapter.showLoading();
        this.listAdapter.hideProgress();
    }

    /**
     * After the "Companies" header and one row per company, the last added row is marked selected.
     * With no companies, that row is the header itself.
     */
    @Override
    public List getTasks() {
        List result = new ArrayList();

        result.add(new HeaderMenuItem("Companies"));
        for (Company workspace :
            (List<Company>) this.dataSource.getCompanyDao().loadAll())
        {
            result.add(new ProfileMenuItem(workspace));
        }

        ((MenuItem) result.get(result.size() - 1)).setSelected(true);
        result.add(new HeaderMenuItem("Other"));
        result.add(new LogoutMenuItem(this));
        return result;
    }

    @Override
    public void setUser(ElvotraUser user) {
        // Rebuilding replaces any earlier row list stored under the same company name.
        this.rowsByCompany.put
                (user.getCompany().getName(),
                 this.buildRowsForCompany(user));
    }

    @Override
    public List getSelected() {
        return this.loadTasks(false);
    }

    @Override
    public List loadTasks(boolean ofUserClick) {
        // The list is null if setUser was never called for the stored user's company.
        List list = (List) this.rowsByCompany.get(this.store.getUser().getCompany().getName());
        if (ofUserClick)
            this.setSelectedRow((MenuItem) list.get(2));
            // the company's own team row
        return list;
    }

    /**
     * Layout: index 0 is the tasks row, 1 the "Teams" header and 2 the company team found by code
     * and name, followed by the filtered teams, the "Direct messages" header and one row per other
     * user. As a side effect, the store token is set to the company team's description. Selection
     * is applied to the last row of each section, so with no extra teams the company team row is
     * marked, and with no other users the "Direct messages" header is.
     */
    public ArrayList buildRowsForCompany(ElvotraUser user) {
        String workspaceName = user.getCompany().getCode();
        ArrayList result = new ArrayList();
        result.add(new TasksMenuItem());
        ((MenuItem) result.get(result.size() - 1)).setSelected(true);

        result.add(new HeaderMenuItem("Teams"));
        Team t =
            this.dataSource.getTeamDao().findTeam
            (workspaceName, user.getCompany().getName());
        this.store.setToken(t.getDescription());
        result.add(new TeamMenuItem(t, true));
        for (Team team :
             (List<Team>) this.dataSource.getUserDao().getTeams(user))
        {
            // Skips teams that allow invites, the company team (its description matches the code,
            // ignoring case) and "elvotra-team". The company team is already at index 2.
            if (!team.getAllowInvites() &&
                !team.getDescription().equalsIgnoreCase(workspaceName) &&
                !team.getDescription().equalsIgnoreCase("elvotra-team"))
                    result.add(new TeamMenuItem(team, false));
        }
        ((MenuItem) result.get(result.size() - 1)).setSelected(true);

        result.add(new HeaderMenuItem("Direct messages"));
        result.addAll(this.buildDirectMessageRows(user));
        ((MenuItem) result.get(result.size() - 1)).setSelected(true);

        return result;
    }

    /**
     * Produces one row per other user in the order the DAO returns them, or an empty list when
     * there are none.
     */
    public ArrayList buildDirectMessageRows(ElvotraUser user) {
        ArrayList result = new ArrayList();
        for (ElvotraUser teammate :
             (List<ElvotraUser>) this.dataSource.getUserDao().getOtherUsers(user))
        {
            result.add(new UserMenuItem(teammate));
        }
        return result;
    }

    @Override
    public void refresh() {
        // The navigator reload comes first, and the list is then put into its error state.
        this.navigator.reload();
        this.listAdapter.showError();
    }
}
