package com.elvotra.android1.core;

import com.elvotra.android1.ReportSink;

public interface DraftChangeListener {
    public void notifyDraftChanged(String tag, ReportSink sink);
}
