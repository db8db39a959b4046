package com.elvotra.android1.auth;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetList;
import com.elvotra.android1.services.rest.ServiceCallback;

class PostListCountCallback implements ServiceCallback {
    final PostListLoader changeListener;
    final PendingCounter pendingCounter;
    final Runnable completion;

    PostListCountCallback(PostListLoader changeListener, PendingCounter pendingCounter, Runnable completion) {
        this.changeListener = changeListener;
        this.pendingCounter = pendingCounter;
        this.completion = completion;
    }

    @Override
    public void onResult(AbstractResponse data, String entityId) {
        handleResponse((AppActionPost_GetList.Response) data, entityId);
    }

    public void handleResponse(AppActionPost_GetList.Response resp, String requestId) {
        changeListener.onListLoaded(resp, requestId, pendingCounter, completion);
    }

    @Override
    public void onError(String message) {
        changeListener.onListLoaded(null, null, pendingCounter, completion);
    }
}
