/*
 * Supplies a single Activity to code that needs one.
 */
package com.elvotra.android1.core;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
