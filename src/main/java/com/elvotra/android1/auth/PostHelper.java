/*
 * Presents a single post. It keeps a stack of opened posts whose top is the current task, chooses
 * between a cached copy and a REST fetch, and reports to a TaskListener view. setField is the
 * entry point: it notifies the view, optionally navigates, and then either shows a fresh-enough
 * cache entry or starts a fetch whose PostFetchCallback calls back into showCachedPost.
 * setListener must be called before setField, delete or showCachedPost, because they use view.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.Navigator;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.ProjectDaoProvider;
import com.elvotra.android1.core.TaskListener;
import com.elvotra.android1.core.TaskPresenter;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

import java.util.Date;
import java.util.Stack;

public class PostHelper
    implements TaskPresenter
{
    /**
     * showCachedPost and setTask push onto the stack and save pops it. getTask returns null when
     * the stack is empty, while save on an empty stack throws EmptyStackException.
     */
    private Stack postStack = new Stack();
    private final ProfileInfo repository;
    private final Navigator postRepo;
    final AppComponent dataSource;
    TaskListener view;

    public PostHelper
        (ProfileInfo repository,
         Navigator postRepo,
         AppComponent dataSource)
    {
        this.repository = repository;
        this.postRepo = postRepo;
        this.dataSource = dataSource;
    }

    @Override
    public void setListener(TaskListener activity) {
        this.view = activity;
    }

    @Override
    public Post getTask() {
        return this.postStack.isEmpty() ? null :
            (Post) this.postStack.peek();
    }

    @Override
    public void setTask(Post post) {
        this.postStack.push(post);
    }

    @Override
    public void save() {
        this.postStack.pop();
    }

    @Override
    public void setTitle(String title) {
        // The local copy is deleted before the server request and independently of its result,
        // since PostDeleteCallback ignores the outcome.
        this.dataSource.getPostDao().deleteByKey(title);
        ElvotraRestApiIntentService.deletePost
            (title, this.repository.getName(),
             new PostDeleteCallback(this));
    }

    @Override
    public void delete() {
        // Refetches the current post without forcing display, so a current task must exist on the
        // stack.
        this.setField(this.getTask().getTitle(), false);
    }

    @Override
    public void setField(String postTitle, boolean updateView) {
        view.onSaved();
        if (updateView)
            this.postRepo.navigateTo("");

        PostSync postDao = this.dataSource.getPostDao();
        // This check runs only after the view was notified and navigation happened.
        if (postDao == null) {
            Log2.error("Elvotra", "Post Helper is null");
            view.onError("Post Helper is null");
            return;
        }

        boolean fetchNeeded = true;
        Post cache = (Post) postDao.findByKey(postTitle);
        if (cache != null) {
            // a cached post counts as fresh for ten seconds
            Date freshSince = new Date(new Date().getTime() - 10000);
            boolean important = cache.getImportant();
            Date dueAt = cache.getDueAt();
            // The cache is used only if the post is important and dueAt lies after that cutoff.
            // For example, a dueAt 4 s ago is shown without a fetch, while 12 s ago, or a post
            // that is not important, triggers a fetch.
            if (important && dueAt.after(freshSince))
            {
                fetchNeeded = false;
                showCachedPost(cache);
            }
        }

        if (fetchNeeded) {
            ElvotraRestApiIntentService.getPost
                (postTitle, this.repository.getName(),
                 new PostFetchCallback(this, postTitle, updateView));
        }
    }

    /**
     * Each display pushes the post, so the stack grows with every post shown. The view is notified
     * through onDeleted, and then a read request is sent for the post with no callback.
     */
    final void showCachedPost(Post cache) {
        this.setTask(cache);
        view.onDeleted();

        ElvotraRestApiIntentService.readPost
            (this.getTask().getTitle(), this.repository.getName(), null);
    }

    @Override
    public ProjectDaoProvider getProjectDaoProvider() {
        return this.dataSource;
    }
}
