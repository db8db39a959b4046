/*
 * Handles the reply to a single-post fetch started by PostHelper.setField. onResult casts the
 * response and passes it to onPostLoaded. On success, onPostLoaded imports the returned JSON array
 * under the user name looked up for the company. On error, it removes the cached post's children.
 * Either outcome reaches the owner's view only when the reply is still relevant, while transport
 * errors go straight to the view.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetPost.Response;
import com.elvotra.android1.services.rest.ServiceCallback;

import org.json.JSONArray;

class PostFetchCallback
    implements ServiceCallback
{
    final PostHelper owner;
    final String postId;
    /**
     * Carries setField's updateView flag, which forces the reply to be shown.
     */
    final boolean forceRefresh;

    PostFetchCallback(PostHelper owner,
                      String postId,
                      boolean forceRefresh) {
        this.owner = owner;
        this.postId = postId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(AbstractResponse fd,
                         String companyName) {
        this.onPostLoaded((Response) fd, companyName);
    }

    public void onPostLoaded(Response result, String companyName) {
        // The reply is shown when the post on top of the owner's stack has this postId as its
        // title, or when forced. For example, if the user has since opened another post, a late
        // reply only refreshes the cache.
        boolean showResponse =
            ((owner.getTask() != null) &&
             (owner.getTask().getTitle().equals(this.postId)))
                || this.forceRefresh;

        if (!result.isError()) {
            this.owner.dataSource.getPostDao().importArray
                ((JSONArray) result.getResult(),
                 this.owner.dataSource.getUserDao().getUsername(companyName));
            if (showResponse) {
                this.owner
                    .showCachedPost
                     ((Post) this.owner.dataSource
                          .getPostDao()
                          .findByKey(this.postId));
            }
        } else {
            if (showResponse) {
                String message = result.getMessage();
                // An empty server message is replaced by a fixed default before it reaches the
                // view.
                if (message.isEmpty())
                    message = "You no longer have permission to view this post or it " +
                            "has been deleted.";
                Post task = (Post) this.owner.dataSource
                    .getPostDao()
                    .findByKey(this.postId);
                // Children are removed only when the post is still cached locally.
                if (task != null)
                    this.owner.dataSource.getPostDao().deleteChildren(task);
                this.owner.view.onError(message);
            }
        }
    }

    @Override
    public void onError(String message) {
        this.owner.view.onError(message);
    }
}
