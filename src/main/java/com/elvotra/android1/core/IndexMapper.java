package com.elvotra.android1.core;

/**
 * Maps one int position to another, with count() reporting a size alongside.
 */
public interface IndexMapper {
    int mapIndex(int position);
    int count();
}
