package com.elvotra.android1.core;

public interface TextCallback {
    public void onResult(String result);
}
