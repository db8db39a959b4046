package com.elvotra.android1.core;

import com.c.a.a.f_2;

public interface ApiClientProvider {
    public f_2 getApiClient();
}
