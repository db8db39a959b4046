package com.elvotra.android1;

public interface ReportSink {
    void report(String tag);

    void flush();
}
