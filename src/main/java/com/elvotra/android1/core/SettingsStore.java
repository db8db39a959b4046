package com.elvotra.android1.core;

public interface SettingsStore {
    public void putString2(String time);

    public void putPair(String uuid, String token);

    void removeKey(String value);

    String getToken2();

    String getName();
}
