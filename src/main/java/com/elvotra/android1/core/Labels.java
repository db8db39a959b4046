/*
 * Supplies three text labels: primary, secondary and tertiary.
 */
package com.elvotra.android1.core;

public interface Labels {
    String getPrimary();

    String getSecondary();

    String getTertiary();
}
