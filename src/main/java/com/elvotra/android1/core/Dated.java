package com.elvotra.android1.core;

import java.util.Date;

public interface Dated {
    public Date getDate();
}
