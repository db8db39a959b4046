package com.elvotra.android1.core;

public interface Toggleable {
    public boolean isReady();

    public void setActive(boolean value);

    public boolean isBusy();
}
