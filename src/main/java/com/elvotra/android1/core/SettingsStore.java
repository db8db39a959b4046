package com.elvotra.android1.core;

public interface SettingsStore {
    public void setToken(String time);

    public void openAccount(String accessKey, String email);

    void refreshPostCounters(String accountKey);

    String getAccountKey();

    String getName();
}
