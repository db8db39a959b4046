/*
 * Main screen actions: handle a fragment action, push a draft with optional file Uris, refresh,
 * clear state, find posts by key.
 */
package com.elvotra.android1.core;

import android.net.Uri;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.views.commandbox.PostAction;

public interface MainActions extends UriHandler {

    void handleAction(ClassProvider fragment);

    void pushDraft(PostAction type, String subject, String details, String tags, Uri... files);

    Summary getSummary();

    void refresh();

    String getCurrentKey();

    Post findItem(String accountKey);

    void clearState();
}
