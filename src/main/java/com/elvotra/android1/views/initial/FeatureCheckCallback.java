/*
 * Shows or hides the fragment's Google sign-in row based on the answer to a feature check. The
 * REST service calls onResult, which casts the response to the check-feature type. A true result
 * makes the row visible. A false result or any error sets it INVISIBLE, which hides the row but
 * keeps its layout space.
 */
package com.elvotra.android1.views.initial;

import android.view.View;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.elvotra.AppActionElvotra_CheckFeature;
import com.elvotra.android1.services.rest.ServiceCallback;

class FeatureCheckCallback implements ServiceCallback {
    final InitialFragment fragment;

    FeatureCheckCallback(InitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(AbstractResponse response, String requestType) {
        onFeatureChecked((AppActionElvotra_CheckFeature.Response) response, requestType);
    }

    public void onFeatureChecked(AppActionElvotra_CheckFeature.Response featureCheckResponse, String featureId) {
        boolean result = featureCheckResponse.getResult();
        if (result) {
            fragment.googleSignInLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.googleSignInLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String errorMessage) {
        fragment.googleSignInLayout.setVisibility(View.INVISIBLE);
    }

}
