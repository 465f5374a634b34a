/*
 * Backs the login form with LiveData for the server endpoint, the credentials, the field and form
 * messages and a busy flag. It also builds a dialog for editing the endpoint, which is stored in
 * shared preferences. The endpoint is read at construction and again on resume; if none is stored,
 * the default is written back. triggerLogin checks the trimmed fields, sets messages and, if both
 * are filled, delegates to UserViewModel through the activity callback, clearing the busy flag on
 * either outcome. setAppContext must be called with the current activity before onOVEndpointClick
 * or triggerLogin, because both use appContext for dialogs and strings.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.login;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.data.local.SharedPreferencesProvider;
import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.utils.DateUtil;
import com.felhr.serialportexample.R;

import okhttp3.HttpUrl;

import org.apache.commons.validator.routines.UrlValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProvisioningConfigurationLoginViewModel extends ViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProvisioningConfigurationLoginViewModel.class);

    /**
     * Shared-preferences key under which the endpoint is stored.
     */
    private static final String OV_ENDPOINT_KEY = "ov_endpoint";
    private static final String DEFAULT_OV_ENDPOINT = "https://registration.cirrus.example";

    private MutableLiveData<String> ovEndpoint = new MutableLiveData<>();

    private MutableLiveData<String> username = new MutableLiveData<>();
    private MutableLiveData<String> usernameMsg = new MutableLiveData<>();
    private MutableLiveData<String> password = new MutableLiveData<>();
    private MutableLiveData<String> passwordMsg = new MutableLiveData<>();
    private MutableLiveData<String> formMsg = new MutableLiveData<>();
    /**
     * Blocks a second login while a request is running; it starts as false so triggerLogin can
     * unbox it safely.
     */
    private MutableLiveData<Boolean> isProcessing = new MutableLiveData<>();

    private ProvisioningConfigurationCallback activityCallback;

    /**
     * The current activity, used to inflate and show the dialog and to resolve strings.
     */
    Context appContext;

    /**
     * Cached for the current activity; null means the next onOVEndpointClick builds a new one.
     */
    AlertDialog changeOVEndpointDialog;

    EditText ovEndpointEditText;
    TextView ovEndpointMsgTextView;

    /**
     * Created in the dialog's onShow and attached to its buttons once; null means not yet
     * attached.
     */
    View.OnClickListener changeOVEndpointPositiveOnClickListener, changeOVEndpointNegativeOnClickListener, changeOVEndpointNeutralOnClickListener;

    private DialogInterface.OnShowListener changeOVEndpointDialogOnShowlistener;

    public ProvisioningConfigurationLoginViewModel() {
        loadOVEndpoint();
        username.setValue("");
        usernameMsg.setValue("");
        password.setValue("");
        passwordMsg.setValue("");
        formMsg.setValue("");
        // The constructor uses setValue, so these fields are non-null at once and triggerLogin can
        // trim and unbox them without null checks.
        isProcessing.setValue(false);
    }

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    void setAppContext(Context appContext) {
        // A dialog built for an earlier activity cannot show in a new one; its listeners go with it.
        if (this.appContext != appContext) {
            changeOVEndpointDialog = null;
            changeOVEndpointDialogOnShowlistener = null;
            changeOVEndpointPositiveOnClickListener = null;
            changeOVEndpointNegativeOnClickListener = null;
            changeOVEndpointNeutralOnClickListener = null;
        }
        this.appContext = appContext;
    }

    public void loadSharedPreferencesData() {
        loadOVEndpoint();
    }

    private void loadOVEndpoint() {
        // A null default tells a value that was never stored apart from any stored string.
        String ovEndpoint = SharedPreferencesProvider.getString(OV_ENDPOINT_KEY, null);
        if (ovEndpoint == null) {
            // On first run the default is also written to preferences, so later reads return it
            // directly.
            updateOVEndpointSharedPref(DEFAULT_OV_ENDPOINT);
        } else {
            setOvEndpoint(ovEndpoint);
        }
    }

    public void updateOVEndpointSharedPref(String endpoint) {
        SharedPreferencesProvider.put(OV_ENDPOINT_KEY, endpoint);
        setOvEndpoint(endpoint);
    }

    public MutableLiveData<String> getOvEndpoint() {
        return ovEndpoint;
    }

    public void setOvEndpoint(String ovEndpoint) {
        // postValue updates observers later on the main thread, so getValue() called right after
        // this can still return the old endpoint.
        this.ovEndpoint.postValue(ovEndpoint);
    }

    public MutableLiveData<String> getUsername() {
        return username;
    }

    public void setUsername(String username) {
        // Skip unchanged values so the two-way binding does not trigger a redundant update
        if(username != null && !username.equals(this.username.getValue())) {
            this.username.postValue(username);
        }
    }

    public MutableLiveData<String> getUsernameMsg() {
        return usernameMsg;
    }

    public void setUsernameMsg(String usernameMsg) {
        this.usernameMsg.postValue(usernameMsg);
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Same check as in setUsername()
        if(password != null && !password.equals(this.password.getValue())) {
            this.password.postValue(password);
        }
    }

    public MutableLiveData<String> getPasswordMsg() {
        return passwordMsg;
    }

    public void setPasswordMsg(String passwordMsg) {
        this.passwordMsg.postValue(passwordMsg);
    }

    public MutableLiveData<String> getFormMsg() {
        return formMsg;
    }

    public void setFormMsg(String formMsg) {
        this.formMsg.postValue(formMsg);
    }

    public MutableLiveData<Boolean> getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(Boolean isProcessing) {
        this.isProcessing.postValue(isProcessing);
    }

    public String currentDateTime() {
        return DateUtil.getCurrentDateTime();
    }

    public void onOVEndpointClick(View view){
        // The dialog is built once for each activity and reused. Later clicks only refill the
        // field and hide the error text.
        if (changeOVEndpointDialog == null) {

            // A null parent is passed because the view is placed into the dialog through setView
            // below.
            View v = LayoutInflater.from(appContext).inflate(R.layout.dialog_system_endpoint, null);

            ovEndpointEditText = v.findViewById(R.id.endpointEditText);
            ovEndpointMsgTextView = v.findViewById(R.id.endpointMsgTextView);

            // The buttons get null listeners here because they are replaced in onShow. The default
            // handler would dismiss the dialog on any click, while the replacement keeps it open
            // when the URL is invalid.
            changeOVEndpointDialog = new AlertDialog.Builder(appContext)
                    .setTitle(R.string.change_ov_endpoint_title)
                    .setMessage(appContext.getString(R.string.change_ov_endpoint_message))
                    .setPositiveButton(R.string.save, null) //Set to null. We override the onclick
                    .setNegativeButton(R.string.cancel, null)
                    .setNeutralButton(R.string.default_btn, null)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    })
                    .create();

            // Converts 19dp to pixels for the side padding; for example, a density of 2.0 gives 38
            // px on the left and on the right.
            float dpi = appContext.getResources().getDisplayMetrics().density;
            changeOVEndpointDialog.setView(v, (int) (19 * dpi), 0, (int) (19 * dpi), 0);
        }

        // Each opening refills the field with the current endpoint and drops any unsaved edit from
        // the last opening.
        ovEndpointEditText.setText(getOvEndpoint().getValue());
        resetOVEndpointMsgTextView();

        if (changeOVEndpointDialogOnShowlistener == null) {
            changeOVEndpointDialogOnShowlistener = new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    // The buttons only exist once the dialog is shown, so the listeners are
                    // attached here. Because the dialog is reused, they stay attached and are
                    // built only once.
                    if (changeOVEndpointPositiveOnClickListener == null) {

                        changeOVEndpointPositiveOnClickListener = v -> {
                            String proposedOVEndpoint = ovEndpointEditText.getText().toString().trim();
                            boolean repliedUrlIsValid = false;

                            if (!TextUtils.isEmpty(proposedOVEndpoint)) {
                                // Only http and https URLs pass the validator; anything else goes
                                // to the https-prefixed retry below.
                                String[] schemes = {"https", "http"};
                                UrlValidator urlValidator = new UrlValidator(schemes);

                                HttpUrl httpUrl = null;

                                if (urlValidator.isValid(proposedOVEndpoint)) {
                                    httpUrl = HttpUrl.parse(proposedOVEndpoint);
                                }

                                // Valid URLs are forced to https, scheme-less input is retried with https
                                if (httpUrl != null) {
                                    if (!httpUrl.isHttps()) {
                                        httpUrl = httpUrl.newBuilder().scheme("https").build();
                                    }
                                }else {
                                    String modifiedRepliedUrl = "https://" + proposedOVEndpoint;
                                    if (urlValidator.isValid(modifiedRepliedUrl)) {
                                        httpUrl = HttpUrl.parse(modifiedRepliedUrl);
                                    }
                                }

                                // httpUrl is still null only if both attempts failed; the dialog
                                // then stays open and shows the invalid-URL message.
                                if (httpUrl != null) {
                                    updateOVEndpointSharedPref(httpUrl.toString());
                                    dialog.dismiss();
                                    repliedUrlIsValid = true;
                                }

                            } else {

                                // Saving an empty or blank field resets the endpoint to the
                                // default and closes the dialog.
                                Toast.makeText(appContext, R.string.change_ov_endpoint_auto_reset_message, Toast.LENGTH_SHORT)
                                        .show();
                                repliedUrlIsValid = true;
                                updateOVEndpointSharedPref(DEFAULT_OV_ENDPOINT);
                                dialog.dismiss();
                            }

                            if (repliedUrlIsValid) {
                                resetOVEndpointMsgTextView();
                            } else {
                                ovEndpointMsgTextView.setText(R.string.invalid_url);
                                ovEndpointMsgTextView.setVisibility(View.VISIBLE);
                            }

                        };

                        changeOVEndpointDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(changeOVEndpointPositiveOnClickListener);
                    }

                    if (changeOVEndpointNegativeOnClickListener == null) {
                        changeOVEndpointNegativeOnClickListener = v -> {
                            // Closing through cancel runs the dialog's empty cancel listener;
                            // nothing is saved.
                            dialog.cancel();
                        };

                        changeOVEndpointDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(changeOVEndpointNegativeOnClickListener);
                    }

                    if (changeOVEndpointNeutralOnClickListener == null) {
                        changeOVEndpointNeutralOnClickListener = v -> {
                            // Only fills in the field; the default is stored only when the user
                            // then presses Save.
                            ovEndpointEditText.setText(DEFAULT_OV_ENDPOINT);
                        };

                        changeOVEndpointDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(changeOVEndpointNeutralOnClickListener);
                    }
                }
            };

            changeOVEndpointDialog.setOnShowListener(changeOVEndpointDialogOnShowlistener);
        }

        changeOVEndpointDialog.show();
    }

    /**
     * Needs ovEndpointMsgTextView, which exists only after onOVEndpointClick has built the dialog
     * at least once.
     */
    final void resetOVEndpointMsgTextView() {
        ovEndpointMsgTextView.setText("");
        ovEndpointMsgTextView.setVisibility(View.GONE);
    }

    public void onLoginBtnClick(View view) {
        triggerLogin();
    }

    public void triggerLogin() {

        // Extra taps or Enter presses during a running request are ignored.
        if (getIsProcessing().getValue()) {
            return;
        }

        boolean entriesAreValid = true;

        // Values are trimmed before checking and sending, so "  " counts as empty and gets the
        // empty-username message.
        String username = getUsername().getValue().trim();
        if (TextUtils.isEmpty(username)) {
            setUsernameMsg(appContext.getString(R.string.empty_username));
            entriesAreValid = false;
        } else {
            setUsernameMsg("");
        }

        String password = getPassword().getValue().trim();
        if (TextUtils.isEmpty(password)) {
            setPasswordMsg(appContext.getString(R.string.empty_password));
            entriesAreValid = false;
        } else {
            setPasswordMsg("");
        }

        // Clears the previous failure message before each new attempt.
        setFormMsg("");

        if (entriesAreValid) {

            // The flag is set through postValue, so observers see it once the main thread handles
            // the post.
            setIsProcessing(true);

            activityCallback.getUserViewModel().login(username, password, new HttpResponseCallback() {
                @Override
                public void onSuccess(String message) {

                    // The setters use postValue, so these result callbacks may run on any thread.
                    setIsProcessing(false);

                    activityCallback.getUserViewModel().completeSuccessfulLogin();
                }

                @Override
                public void onFailed(String message) {

                    setIsProcessing(false);

                    activityCallback.getUserViewModel().completeFailedLogin();

                    setFormMsg(appContext.getString(R.string.failed_to_login));
                    // The server's failure message is written only to the log, while the form
                    // shows a generic text.
                    LOGGER.info(appContext.getString(R.string.failed_to_login_log, message));

                }
            });
        }
    }

    public View.OnKeyListener onLoginEditTextEnter() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Only the key-down part of Enter starts a login, so one press does not trigger it
                // twice. Returning false lets the text field handle the key as well.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {

                    triggerLogin();
                }

                return false;
            }
        };
    }

}
