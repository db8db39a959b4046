/*
 * Callback contract that takes an AbstractResponse through onResponse.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.rest.api.AbstractResponse;

public interface ResponseHandler {

    void onResponse(AbstractResponse createResponse);
}
