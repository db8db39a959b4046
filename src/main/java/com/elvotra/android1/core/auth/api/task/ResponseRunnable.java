package com.elvotra.android1.core.auth.api.task;

import com.elvotra.android1.core.ResponseHandler;
import com.elvotra.android1.rest.api.AbstractResponse;

/**
 * Posted by PostListTask, so the response handler gets the reply on the main thread.
 */
class ResponseRunnable implements Runnable {
    final ResponseHandler handler;
    final AbstractResponse response;

    ResponseRunnable(ResponseHandler handler, AbstractResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        handler.onResponse(response);
    }
}
