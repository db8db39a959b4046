/*
 * Receives the reply to a post deletion request. onResult casts the generic response to the delete
 * response type and passes it to onDeleted, but onDeleted and onError are empty, so results and
 * errors are both discarded.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Delete.Response;
import com.elvotra.android1.services.rest.ServiceCallback;

class PostDeleteCallback
    implements ServiceCallback
{
    final PostHelper owner;

    PostDeleteCallback(PostHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(AbstractResponse fd,
                         String companyName) {
        this.onDeleted((Response) fd, companyName);
    }

    public void onDeleted(Response result, String companyName) {
    }

    @Override
    public void onError(String message) {
    }
}
