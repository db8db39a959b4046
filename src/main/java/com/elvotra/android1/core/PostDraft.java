package com.elvotra.android1.core;

import java.util.List;

public interface PostDraft extends Dated, Toggleable {
    void setLastModified(long lastModified);

    void setListener(TextCallback l);

    void showMessage(String title, String message, boolean error);

    void setAutoSave(boolean error);

    void applyFlags(boolean showPost, boolean showPhotos);

    @Override
    boolean isReady();

    DraftKind getType();

    void setEnabled(boolean enabled);

    boolean isUnreadOnly();

    String getTitle();

    boolean isLocked();

    boolean isSaving();

    DaoSource getDaoSource();

    void discard();

    List getUris();
}
