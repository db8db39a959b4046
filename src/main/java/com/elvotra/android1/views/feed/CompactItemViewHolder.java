/*
 * An ItemViewHolder subtype that adds no fields or behavior of its own.
 */
package com.elvotra.android1.views.feed;

class CompactItemViewHolder extends ItemViewHolder {
}
