package com.elvotra.android1.core.async.tasks.base;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

/**
 * A job for the app's job queue (AppController.getJobManager). Jobs report their outcome as
 * events on the shared bus.
 */
public abstract class BaseTask extends Job {

    protected BaseTask(Params params) {
        super(params);
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
