/*
 * Immutable record of a post-list action's outcome: a sync status, a message and, when available,
 * the list response.
 */
package com.elvotra.android1.views.feed;

import com.elvotra.android1.core.Marker;
import com.elvotra.android1.core.SyncState;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetList;

public class ActionResult implements Marker {
    private final SyncState status;
    private final String message;
    private final AppActionPost_GetList.Response response;

    /**
     * Use this form for outcomes with no payload; getResponse then returns null.
     */
    public ActionResult(SyncState status, String message) {
        this.status = status;
        this.message = message;
        this.response = null;
    }

    /**
     * Completed results need this form, because the completion task reads the response's result
     * and passes the message along with the imported posts.
     */
    public ActionResult(SyncState status, String message, AppActionPost_GetList.Response response) {
        this.status = status;
        this.message = message;
        this.response = response;
    }

    public SyncState getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AppActionPost_GetList.Response getResponse() {
        return response;
    }
}
