/*
 * Handles the reply to the product-info request. A successful JSON reply has its productName
 * mapped to a product code, and then the raw reply is passed on to the actor callback. A failed
 * request or an unparsable reply instead notifies the actor of failure, logs it and shows the
 * session-timeout dialog.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.felhr.serialportexample.R;

import org.json.JSONException;
import org.json.JSONObject;

class FetchOVProductInfoCallback implements HttpResponseCallback {
    final UserViewModel viewModel;
    final String url;
    final HttpResponseCallback actorCallback;

    FetchOVProductInfoCallback(UserViewModel viewModel, HttpResponseCallback actorCallback, String url) {
        this.viewModel = viewModel;
        this.actorCallback = actorCallback;
        this.url = url;
    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject responseData = new JSONObject(data);
            // getString throws when productName is absent, so a reply without it takes the failure
            // path as well.
            viewModel.updateOVProduct(responseData.getString("productName"));
            viewModel.successfulResponseToActor(actorCallback, data);
        } catch (JSONException e) {
            processFailedRequest(e.getMessage());
        }
    }

    @Override
    public void onFailed(String message) {
        processFailedRequest(message);
    }

    private void processFailedRequest(String message) {
        // The actor is told of the failure on the calling thread, before the log and dialog that
        // run on the UI thread.
        viewModel.failedResponseToActor(actorCallback, message);
        ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
            UserViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log, url, message));
            viewModel.showOVSessionTimeoutDialog();
        });
    }
}
