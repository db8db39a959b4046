/*
 * Splits items into an open list and a closed list, both raw.
 */
package com.elvotra.android1.core;

import java.util.List;

public interface ItemGroups {
    List getOpen();

    List getClosed();
}
