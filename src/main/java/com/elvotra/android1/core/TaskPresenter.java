/*
 * Edits one Post as a task: set the post, its title and fields, then save or delete; a
 * TaskListener can be registered.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.generated.Post;

public interface TaskPresenter {

    ProjectDaoProvider getProjectDaoProvider();

    void setListener(TaskListener listener);

    void setTask(Post feed);

    Post getTask();

    void setTitle(String title);

    void setField(String label, boolean required);

    void save();

    void delete();
}
