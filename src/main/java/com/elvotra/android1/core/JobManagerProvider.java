/*
 * Exposes a JobManager, the job queue that runs background Job instances.
 */
package com.elvotra.android1.core;

import com.path.android.jobqueue.JobManager;

public interface JobManagerProvider {
    public JobManager getJobManager();
}
