package com.elvotra.android1.core;

public interface SettingsStore {
    public void setToken(String time);

    public void putPair(String uuid, String token);

    void removeKey(String value);

    String getAccountKey();

    String getName();
}
