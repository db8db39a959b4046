package com.elvotra.android1.core;

public interface DraftEditor {
    void showMessage(String title, String message, boolean error);

    void applyFlags(boolean showPost, boolean showTasks);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    TextCallback getCallback();
}
