/*
 * Refreshes the cached post lists for the logged-in user and runs a callback once every request
 * has answered. post sends one list request per team, one per other user and one batch request for
 * unfinished posts. All of them share a PendingCounter sized to their total and receive this
 * loader and the runnable. onListLoaded imports a result and counts down, and it runs the runnable
 * once the counter reports completion. Nothing happens, and the runnable never runs, when no user
 * is logged in.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.core.Dispatcher;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.ProjectDaoProvider;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetList.Response;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

import java.util.List;

import org.json.JSONArray;

public class PostListLoader implements Dispatcher {
    private ProfileInfo repository;
    private ProjectDaoProvider dataSource;

    public PostListLoader(ProfileInfo repository,
                          ProjectDaoProvider dataSource)
    {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public void post(Runnable runnable) {
        ElvotraUser user = this.repository.getUser();
        if (user != null) {
            List teams = this.dataSource.getUserDao().getTeams(user);
            List users = this.dataSource.getUserDao().getOtherUsers(user);
            // The +1 covers the batch request sent after the loops. For example, 2 teams and 3
            // other users give 6 pending requests.
            PendingCounter counter = new PendingCounter
                (this, teams.size() + users.size() + 1);

            String company = user.getCompany().getName();
            for (Object team :
                 teams)
            {
                ElvotraRestApiIntentService.getPostList
                    (SearchQueries.labelFilter((Team) team),
                     false, company,
                     new PostListCallback(this, counter, runnable));
            }
            for (Object teammate :
                 users)
            {
                ElvotraUser mate = (ElvotraUser) teammate;
                ElvotraRestApiIntentService.getPostList
                    ((mate == user) ?
                         SearchQueries.personalFilter() :
                         SearchQueries.teamFilter(mate),
                     false, company,
                     new PostListCountCallback(this, counter, runnable));
            }
            ElvotraRestApiIntentService.getPostList
                (SearchQueries.undoneFilter
                     (true, false),
                 true, company,
                 new PostListBatchCallback(this, counter, runnable));
        }
    }

    final void onListLoaded
        (Response result,
         String companyName,
         PendingCounter counter,
         Runnable runnable)
    {
        // A null result skips the import but still counts down, so one empty answer does not keep
        // the runnable from running.
        if (result != null)
            this.dataSource.getPostDao().importArray
                (((JSONArray) result.getResult()), companyName);
        if (counter.countDown())
            runnable.run();
    }
}
