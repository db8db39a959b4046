/*
 * Exposes item groups and handles opening and sharing of Uris.
 */
package com.elvotra.android1.core;

import android.net.Uri;

public interface UriHandler {

    ItemGroups getGroups();

    void onOpen(Uri fileUri);

    void onShare(Uri tmpFile);
}
