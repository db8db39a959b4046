package com.elvotra.android1.core;

import com.path.android.jobqueue.JobManager;

public interface ApiClientProvider {
    public JobManager getApiClient();
}
