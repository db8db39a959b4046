/*
 * Fetches a company's logo in the background and saves it on the company record. doInBackground
 * passes straight to downloadAvatar, which finds the REST method in the owner's login host map by
 * its class name, sends the company website, stores the returned data as the logo and persists the
 * company. onPostExecute passes to onAvatarDownloaded, which logs success or failure together with
 * the company code.
 */
package com.elvotra.android1.auth;

import android.os.AsyncTask;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.ElvotraRestApiMethod;
import com.elvotra.android1.rest.api.ValueWrapper;

class AvatarDownloadTask extends AsyncTask<Void, Void, Boolean> {
    final LoginManager owner;
    final Company company;

    AvatarDownloadTask(LoginManager owner,
                       Company company) {
        super();
        this.owner = owner;
        this.company = company;
    }

    protected Boolean downloadAvatar(Void... c) {
        Boolean success;
        try {
            ElvotraRestApiMethod api =
                (ElvotraRestApiMethod) owner.loginHost.getMap().get(ElvotraRestApiMethod.class.getName());
            ElvotraRestApiMethod. Response fd =
                api.send(new ValueWrapper(company.getWebsite()));
            this.company.setLogo(fd.getData());
            this.company.update();
            success = true;
        } catch (ApiException e) {
            Log2.error("Elvotra Login", e.getMessage());
            this.company.setLogo(null);
            this.company.update();
            success = false;
        }
        return success;
    }

    protected void onAvatarDownloaded(Boolean success) {
        super.onPostExecute(success);
        if (success)
            Log2.debug("Elvotra Login",
                    "Company avatar " + this.company.getCode() +
                            " downloaded");
        else
            Log2.debug("Elvotra Login",
                    "Company avatar " + this.company.getCode() +
                            " download failed");
    }

    @Override
    protected Boolean doInBackground(Void[] x) {
        return downloadAvatar(x);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        onAvatarDownloaded(success);
    }
}
