/*
 * Reports the server's answer to a request that returns a result, showing it in a dialog and
 * logging it against the stored url. On success only the first element of response.responseParts
 * is read, and its status and translated message form a two-line text; with no parts, the raw
 * reply is put into an unknown-response message instead. JSON errors and transport failures show a
 * failure dialog with the reason. Unlike the other response callbacks here, this one never changes
 * the downloading flag.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.home;

import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.felhr.serialportexample.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReturnResultResponseCallback implements HttpResponseCallback {

    final ProvisioningConfigurationHomeViewModel viewModel;
    final String url;

    ReturnResultResponseCallback(ProvisioningConfigurationHomeViewModel viewModel, String url) {
        super();
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject rootNode = new JSONObject(result);
            JSONObject responseNode = rootNode.isNull("response") ? null : rootNode.getJSONObject("response");
            // A missing response and a missing responseParts both give null, which is handled like
            // an empty array.
            JSONArray responsePartsArray = responseNode == null || responseNode.isNull("responseParts") ?
                    null :
                    responseNode.getJSONArray("responseParts");
            String returnResultResultMessage;

            if (responsePartsArray != null && responsePartsArray.length() > 0) {
                // Only the first part is used; any further parts are ignored.
                JSONObject firstResponsePartObj = responsePartsArray.getJSONObject(0);
                // A first part without "status" throws JSONException and shows the failure dialog
                // instead.
                String status = firstResponsePartObj.getString("status");
                JSONObject translatedNode = firstResponsePartObj.isNull("translated") ? null : firstResponsePartObj.getJSONObject("translated");
                // Defaults to "" when the translated node or its message is missing.
                String messageTranslated = (translatedNode != null && !translatedNode.isNull("messageTranslated")) ?
                        translatedNode.getString("messageTranslated") : "";

                // Example: status "OK" and message "done" give the result_message line with "OK",
                // a newline, then the info_message line with "done".
                returnResultResultMessage = new StringBuilder(viewModel.appContext.getString(R.string.result_message, status))
                        .append("\n")
                        .append(viewModel.appContext.getString(R.string.info_message, messageTranslated))
                        .toString();
            } else {
                // The whole reply body is inserted unchanged, so the dialog shows the raw server
                // text.
                returnResultResultMessage = viewModel.appContext.getString(R.string.unknown_response_message, result);
            }

            ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
                // Logging and the dialog are posted together to the UI thread; the dialog title
                // reports success even when the message came from the unknown-response branch.
                ProvisioningConfigurationHomeViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log, url, returnResultResultMessage));
                viewModel.showDialog(R.string.return_result_successfully, returnResultResultMessage);
            });
        } catch (JSONException e) {
            processFailedRequest(e.getMessage());
        }
    }

    @Override
    public void onFailed(String reason) {
        processFailedRequest(reason);
    }

    /**
     * Used for both parse errors and transport failures; it only logs and shows the dialog.
     */
    private void processFailedRequest(String reason) {
        ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
            ProvisioningConfigurationHomeViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log, url, reason));
            viewModel.showDialog(R.string.failed_to_return_result, viewModel.appContext.getString(R.string.error_message, reason));
        });
    }
}
