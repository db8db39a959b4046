package com.elvotra.android1.core;

/**
 * Converts dp to pixels, with getStatusBarHeight() reporting the status bar height in pixels.
 */
public interface IndexMapper {
    int dpToPx(int dp);
    int getStatusBarHeight();
}
