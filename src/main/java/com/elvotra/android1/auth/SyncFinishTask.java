package com.elvotra.android1.auth;

import android.os.AsyncTask;

import com.elvotra.android1.views.main.menu.MenuItem;

import java.util.List;

class SyncFinishTask extends AsyncTask<Void, Void, Long> {
    final SyncProcessor owner;

    SyncFinishTask(SyncProcessor owner) {
        this.owner = owner;
    }

    @Override
    protected Long doInBackground(Void... params) {
        for (MenuItem t : (List<MenuItem>) owner.syncer.getSelected()) {
            t.refresh();
        }
        return 1L;
    }

    @Override
    protected void onPostExecute(Long data) {
        onSyncFinished(data);
    }

    protected void onSyncFinished(Long data) {
        super.onPostExecute(data);
        owner.syncer.clearTasks();
    }
}
