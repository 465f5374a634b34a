/*
 * Handles the reply to the current-user request: a failed request is logged on the activity's UI
 * thread and then raises the session-timeout dialog through the shared UserViewModel.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.felhr.serialportexample.R;

class FetchCurrentUserCallback implements HttpResponseCallback {
    final UserViewModel viewModel;
    final String url;

    FetchCurrentUserCallback(UserViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onFailed(String message) {
        ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
            UserViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log, url, message));
            viewModel.showOVSessionTimeoutDialog();
        });
    }
}
