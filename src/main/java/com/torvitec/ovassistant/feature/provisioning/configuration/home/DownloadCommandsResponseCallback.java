/*
 * Parses the reply to the configuration command download and stores its results on the home view
 * model. If response.data holds a non-empty "commands" array, the rule id, write-memory command,
 * static IP and every command string are copied into the view model and it is marked downloaded.
 * Otherwise data must hold a status and a managed flag, which are shown in a status dialog.
 * Missing data, parse errors and transport failures go to processFailedRequest, which logs against
 * the command endpoint URL, shows a failure dialog and clears the downloading flag.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.home;

import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.felhr.serialportexample.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DownloadCommandsResponseCallback implements HttpResponseCallback {

    final ProvisioningConfigurationHomeViewModel viewModel;

    DownloadCommandsResponseCallback(ProvisioningConfigurationHomeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonResponse = jsonObject.isNull("response") ? null : jsonObject.getJSONObject("response");
            // Data and translated are looked up only when response exists; each missing level
            // gives null instead of throwing.
            JSONObject jsonData = (jsonResponse == null || jsonResponse.isNull("data")) ? null : jsonResponse.getJSONObject("data");
            JSONObject jsonTranslated = (jsonResponse == null || jsonResponse.isNull("translated")) ? null : jsonResponse.getJSONObject("translated");
            // Defaults to "" and is used only by the status dialog branch.
            String messageTranslated = (jsonTranslated != null && !jsonTranslated.isNull("messageTranslated")) ? jsonTranslated.getString("messageTranslated") : "";
            if (jsonData != null) {
                JSONArray commands = jsonData.isNull("commands") ? null : jsonData.getJSONArray("commands");

                // An absent array and an empty one both go to the status branch, which needs
                // "status" and "managed" in data or throws JSONException.
                if (commands != null && commands.length() > 0) {
                    // Commands were received
                    String ruleId;
                    String writeMemoryCmd;
                    String staticIp;

                    ruleId = jsonData.getString("ruleId");
                    // The text "null" in any case is stored as an empty string, e.g. ruleId "NULL"
                    // gives ""; the same rule applies to the two fields below.
                    viewModel.matchedRuleId = "null".equalsIgnoreCase(ruleId) ? "" : ruleId;

                    writeMemoryCmd = jsonData.getString("writeMemoryCommand");
                    viewModel.receivedWriteMemoryCmd = "null".equalsIgnoreCase(writeMemoryCmd) ? "" : writeMemoryCmd;

                    staticIp = jsonData.getString("staticIp");
                    viewModel.receivedStaticIp = "null".equalsIgnoreCase(staticIp) ? "" : staticIp;

                    // Commands are appended in array order; this loop does not clear
                    // downloadedCommands first.
                    for (int i = 0; i < commands.length(); i++) {
                        viewModel.downloadedCommands.add(commands.getString(i));
                    }

                    viewModel.setIsDownloaded(true);
                } else {
                    // No commands: a status was received instead
                    String status = jsonData.getString("status");
                    // getBoolean throws JSONException when "managed" is missing or not a boolean,
                    // which routes to the failure dialog.
                    boolean managed = jsonData.getBoolean("managed");

                    ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() ->
                            viewModel.showDownloadConfigStatusDialog(status, messageTranslated, managed));
                }

                // Reached by both data branches; the failure path clears the flag on its own.
                viewModel.setIsDownloading(false);
            } else {
                // A reply without response.data is reported with the empty_downloaded_data text as
                // the reason.
                processFailedRequest(viewModel.appContext.getString(R.string.empty_downloaded_data));
            }
        } catch (JSONException e) {
            processFailedRequest(e.getMessage());
        }
    }

    @Override
    public void onFailed(String reason) {
        processFailedRequest(reason);
    }

    private void processFailedRequest(String reason) {
        ((ProvisioningConfigurationActivity) viewModel.appContext).runOnUiThread(() -> {
            // This callback stores no url, so the log uses the full command endpoint URL built by
            // the view model.
            ProvisioningConfigurationHomeViewModel.LOGGER.info(viewModel.appContext.getString(R.string.result_of_request_log,
                    viewModel.getFullAPIURL("/api/provisioning/template/command"), reason));

            viewModel.showDialog(R.string.failed_to_download, viewModel.appContext.getString(R.string.error_message, reason));
            viewModel.setIsDownloading(false);
        });
    }
}
