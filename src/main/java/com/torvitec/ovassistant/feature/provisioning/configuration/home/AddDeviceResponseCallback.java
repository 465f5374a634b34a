/*
 * Handles the server's reply to a request that adds the device to a catalog, and decides whether
 * the configuration download can go ahead. A reply whose response.status is "FAIL" in any letter
 * case, a JSON parse error and a transport failure all lead to processFailedRequest, which logs
 * against the stored url, shows an error dialog and clears the downloading flag. Any other reply,
 * including one with no response node, clears the flag and starts downloadConfig(true, false). All
 * UI work is posted through the view model's context, which must be a
 * ProvisioningConfigurationActivity or the cast throws.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.home;

import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.felhr.serialportexample.R;

import org.json.JSONException;
import org.json.JSONObject;

class AddDeviceResponseCallback implements HttpResponseCallback {

    final ProvisioningConfigurationHomeViewModel viewModel;
    /**
     * Used only in the failure log line, to identify which request failed.
     */
    final String url;

    AddDeviceResponseCallback(ProvisioningConfigurationHomeViewModel viewModel, String url) {
        super();
        this.viewModel = viewModel;

        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject rootNode = new JSONObject(result);
            // A missing or JSON-null "response" leaves status null, and a null status falls
            // through to the success branch below.
            JSONObject responseNode = rootNode.isNull("response") ? null : rootNode.getJSONObject("response");
            // getString throws JSONException when the response node has no "status", so that reply
            // goes to the failure path.
            String status = responseNode != null ? responseNode.getString("status") : null;

            if ("FAIL".equalsIgnoreCase(status)) {
                JSONObject translatedNode = responseNode.isNull("translated") ? null : responseNode.getJSONObject("translated");
                // Defaults to "" when either node or the field is missing, so the dialog still
                // appears, with an empty reason.
                String messageObjectTranslated = (translatedNode != null && !translatedNode.isNull("messageObjectTranslated")) ?
                        translatedNode.getString("messageObjectTranslated") : "";

                processFailedRequest(messageObjectTranslated);
            } else {
                ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
                    // Device added to the catalog, continue with the configuration download
                    viewModel.isDownloading.setValue(false);
                    viewModel.downloadConfig(true, false);
                });
            }
        } catch (JSONException e) {
            // Parse errors are reported with the exception message as the dialog reason.
            processFailedRequest(e.getMessage());
        }
    }

    @Override
    public void onFailed(String reason) {
        processFailedRequest(reason);
    }

    /**
     * Shared by all three failure routes; logging, the dialog and resetting the flag run together
     * on the UI thread.
     */
    private void processFailedRequest(String reason) {
        ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
            ProvisioningConfigurationHomeViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log, url, reason));

            viewModel.showDialog(R.string.failed_to_add_device_to_catalog, viewModel.appContext.getString(R.string.error_message, reason));
            viewModel.setIsDownloading(false);
        });
    }
}
