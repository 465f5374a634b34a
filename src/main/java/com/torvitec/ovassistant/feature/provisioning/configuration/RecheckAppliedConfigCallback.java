/*
 * Handles the reply to the provisioning check started by DeviceViewModel.recheckAppliedConfig. A
 * reply whose response.data has success true and a non-empty commands array fills the view model's
 * provisionedCommands and raises provisionedViaTBP; every other outcome, a parse error or a
 * transport failure included, goes through processFailedRequest. Both callbacks end by clearing
 * checkingProvisionedViaTBP.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.utils.AlertDialogUtils;
import com.felhr.serialportexample.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecheckAppliedConfigCallback implements HttpResponseCallback {

    final DeviceViewModel viewModel;
    final String url;
    /**
     * When false, failures are only logged, never shown in a dialog.
     */
    final boolean userTrigger;

    RecheckAppliedConfigCallback(DeviceViewModel viewModel, String url, boolean userTrigger) {
        this.viewModel = viewModel;
        this.url = url;
        this.userTrigger = userTrigger;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // For example {"response":{"data":{"success":true,"commands":["a","b"]}}} adds two
            // commands; a missing or null response or data counts as an empty response.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonResponse = !jsonObject.isNull("response") ? jsonObject.getJSONObject("response") : null;
            JSONObject jsonData = jsonResponse != null && !jsonResponse.isNull("data") ? jsonResponse.getJSONObject("data") : null;

            if (jsonData != null) {
                // A missing success key throws JSONException, handled below as a failed check.
                if (jsonData.getBoolean("success")) {
                    JSONArray jsonArray = !jsonData.isNull("commands") ? jsonData.getJSONArray("commands") : null;
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Appends to the list the view model cleared before sending.
                            viewModel.provisionedCommands.add(jsonArray.getString(i));
                        }

                        viewModel.setProvisionedViaTBP(true);
                    } else {
                        processFailedRequest(R.string.checking_result,
                                viewModel.appContext.getString(R.string.checking_device_empty_applied_commands));
                    }
                } else {
                    processFailedRequest(R.string.checking_result,
                            viewModel.appContext.getString(R.string.checking_device_is_not_provisioned_via_ov_tbp));
                }
            } else {
                processFailedRequest(R.string.failed_to_check_device_provisioning_status,
                        viewModel.appContext.getString(R.string.error_message, viewModel.appContext.getString(R.string.empty_response)));
            }
        } catch (JSONException e) {
            processFailedRequest(R.string.failed_to_check_device_provisioning_status,
                    viewModel.appContext.getString(R.string.error_message, e.getMessage()));
        }

        viewModel.setCheckingProvisionedViaTBP(false);
    }

    @Override
    public void onFailed(String message) {
        processFailedRequest(R.string.failed_to_check_device_provisioning_status,
                viewModel.appContext.getString(R.string.error_message, message));

        viewModel.setCheckingProvisionedViaTBP(false);
    }

    private void processFailedRequest(int alertDialogTitle, String message) {
        ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
            DeviceViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log, url, message));
            if (userTrigger) {
                AlertDialogUtils.showDialog(viewModel.appContext, alertDialogTitle, message);
            }
            // Clears the result flag even for background checks.
            viewModel.setProvisionedViaTBP(false);
        });
    }
}
