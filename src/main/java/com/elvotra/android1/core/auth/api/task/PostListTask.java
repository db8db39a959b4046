package com.elvotra.android1.core.auth.api.task;

import android.os.Handler;
import android.os.Looper;

import com.elvotra.android1.auth.PostQueryBuilder;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.ResponseHandler;
import com.elvotra.android1.core.SyncState;
import com.elvotra.android1.core.async.tasks.base.BaseTask;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetList;
import com.elvotra.android1.rest.api.app.action.post.GetListRequest;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.views.feed.ActionResult;
import com.path.android.jobqueue.Params;

import java.util.Date;

/**
 * Fetches one page of posts (AppActionPost_GetList) in the background and posts an ActionResult:
 * Completed with the response and the company key as message, or Cancelled when the request
 * fails. It is not retried.
 */
public class PostListTask extends BaseTask {
    private final GetListRequest request = new GetListRequest();
    private final Date startDate = new Date();

    /**
     * A null sort falls back to "lastUpdate" in the request. The owner is the builder that
     * submitted the task.
     */
    public PostListTask(String query, String sort, long skip, boolean searchLeafs, String companyKey,
                        PostQueryBuilder owner) {
        super(new Params(1));
        request.query = query;
        request.sortingCodeName = sort;
        request.skip = skip;
        request.searchLeafs = searchLeafs;
        request.accountKey = companyKey;
    }

    public Date getStartDate() {
        return startDate;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        AppActionPost_GetList.Response response =
                (AppActionPost_GetList.Response) AppActionPost_GetList.getInstance().execute(request);
        // As with every reply of the REST service, its events go to the response handler
        // (SyncProcessor) on the main thread.
        ResponseHandler handler = ElvotraRestApiIntentService.getListener();
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(new ResponseRunnable(handler, response));
        }
        getEventBus().post(new ActionResult(SyncState.Completed, request.accountKey, response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        Log2.error("PostListTask", "Post list failed: " + throwable.getMessage());
        return false;
    }

    @Override
    protected void onCancel() {
        getEventBus().post(new ActionResult(SyncState.Cancelled, "Post list request failed"));
    }
}
