package com.elvotra.android1.core;

public interface DraftSource extends IndexMapper {
    public ProfileInfo getSession();

    public DraftState getState();
}
