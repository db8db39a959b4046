package com.elvotra.android1.core;

import com.elvotra.android1.ResultCallback;

public interface DraftChangeListener {
    public void notifyDraftChanged(String tag, ResultCallback sink);
}
