/*
 * Holds the login session for the provisioning screen and exposes the login flag, access token,
 * product code and location as LiveData. A login optionally logs out first, then posts
 * credentials, keeps the returned token internally, probes the endpoint root for a redirect that
 * may replace the endpoint, and finally reads /api/about/ to learn the product before answering
 * the caller's callback. The token reaches observers only through completeSuccessfulLogin, and the
 * logged-in flag only through completeLogin. Once started, a timer repeats the /api/about/ call
 * every minute while logged in, and failed calls bring up a session-timeout dialog. setAppContext
 * must run before any request, because every request and log message uses appContext.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvitec.ovassistant.data.local.SharedPreferencesProvider;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.utils.DateUtil;
import com.felhr.serialportexample.R;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserViewModel extends ViewModel {

    /**
     * Product codes posted to ovProduct; updateOVProduct picks one from the product name the
     * server reports.
     */
    public static final int UNKNOWN_PRODUCT = 0;
    public static final int OVE_PRODUCT = 1;
    public static final int OVC_PRODUCT = 2;

    static final Logger LOGGER = LoggerFactory.getLogger(UserViewModel.class);

    /**
     * Name that appears in log messages about exceptions thrown inside the periodic task.
     */
    public static final String CALL_ABOUT_API_REPEATEDLY_TASK = "callAboutAPIRepeatedlyTask";

    private MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();
    private MutableLiveData<String> accessToken = new MutableLiveData<>();
    /**
     * Token used for Authorization headers; an empty value means no session, and login,
     * fetchCurrentUser and fetchOVProductInfo branch on that.
     */
    private String internalAccessToken = "";
    /**
     * When non-empty, this overrides the stored endpoint in getOVEndpoint. It is set from a
     * redirect location and cleared by logout.
     */
    private String ovTempEndPoint = "";
    private MutableLiveData<Integer> ovProduct = new MutableLiveData<>();
    private MutableLiveData<String> userLocation = new MutableLiveData<>();

    private Timer timer;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view model; timer ticks are handed to that thread.
     */
    private final Handler handler = new Handler();
    /**
     * 60 * 1000 ms = 60 s, used both as the first delay and as the period of the repeating call.
     */
    private final int CALL_ABOUT_API_REPEATEDLY_TASK_INTERVAL = 60 * 1000;

    /**
     * Package-visible so the callback classes can reach it; they cast it to
     * ProvisioningConfigurationActivity.
     */
    Context appContext;
    private ProvisioningConfigurationCallback activityCallback;
    private AlertDialog ovSessionTimeoutDialog;
    /**
     * Set when the user dismisses the timeout dialog, which silences further dialogs until
     * completeLogin resets it.
     */
    private boolean dismissOVSessionTimeoutDialog = false;

    public UserViewModel() {
        // setValue must run on the main thread. setLoggedIn and the timer read these values, so
        // each needs a non-null start.
        loggedIn.setValue(false);
        accessToken.setValue("");
        userLocation.setValue("gps[0,0]");
        ovProduct.setValue(UNKNOWN_PRODUCT);
    }

    public void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setAppContext(Context appContext) {
        // A dialog built for an earlier activity cannot show in a new one.
        if (this.appContext != appContext) {
            ovSessionTimeoutDialog = null;
        }
        this.appContext = appContext;
    }

    public MutableLiveData<String> getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(Location location) {
        // postValue allows calls from any thread. For example, latitude 48.1 and longitude 11.5
        // become "gps[48.1,11.5]".
        userLocation.postValue("gps[" + location.getLatitude() + "," + location.getLongitude() + "]");
    }

    public MutableLiveData<Boolean> getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        // Posts only when the value differs from the last delivered one, which avoids waking
        // observers with a repeat.
        if (!this.loggedIn.getValue().equals(loggedIn)) {
            this.loggedIn.postValue(loggedIn);
        }
    }

    public MutableLiveData<String> getAccessToken() {
        return accessToken;
    }

    public MutableLiveData<Integer> getOvProduct() { return ovProduct; }

    public void setOvProduct(Integer ovProduct) {
        this.ovProduct.postValue(ovProduct);
    }

    public void updateOVProduct(String ovProduct) {
        // Only these exact names map to known products; any other name, including one in different
        // letter case, posts UNKNOWN_PRODUCT.
        switch (ovProduct) {
            case "OmniVista 2500 NMS":
                setOvProduct(OVE_PRODUCT);
                break;
            case "OmniVista Cirrus":
                setOvProduct(OVC_PRODUCT);
                break;
            default:
                setOvProduct(UNKNOWN_PRODUCT);
                break;
        }
    }

    public String currentDateTime() {
        return DateUtil.getCurrentDateTime();
    }

    public String getOVEndpoint() {
        String endPoint;
        // A redirect-derived endpoint wins over the stored preference, which in turn falls back to
        // the built-in default.
        if (!TextUtils.isEmpty(ovTempEndPoint)) {
            endPoint = ovTempEndPoint;

        } else {
            endPoint = SharedPreferencesProvider.getString("ov_endpoint", "https://cloud-registry.example");
        }
        if (endPoint.endsWith("/")) {
            endPoint = endPoint.substring(0, endPoint.length() - 1);
        }
        return endPoint;
    }

    public String getFullAPIURL(String api){
        return getOVEndpoint() + api;
    }

    private void setAccessToken(String accessToken) {
        this.accessToken.postValue(accessToken);
    }

    public void login(String mail, String password, HttpResponseCallback actorCallback) {
        // Any remaining token or temporary endpoint sends the login through a logout first, so the
        // new login starts from the stored endpoint.
        if (TextUtils.isEmpty(internalAccessToken) && TextUtils.isEmpty(ovTempEndPoint)){
            startLogin(mail, password, actorCallback);
        } else{
            startLoginAfterLogout(mail, password, actorCallback);
        }
    }

    protected void startLoginAfterLogout(String mail, String password, HttpResponseCallback actorCallback) {

        // The login goes ahead whether the logout succeeds or fails.
        logout(new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                startLogin(mail, password, actorCallback);
            }

            @Override
            public void onFailed(String message) {
                startLogin(mail, password, actorCallback);
            }
        });
    }

    protected void startLogin(String mail, String password, HttpResponseCallback actorCallback) {
        String url = getFullAPIURL("/api/login");

        JSONObject loginObject = new JSONObject();
        try {
            loginObject.put("userName", mail);
            loginObject.put("password", password);
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // set.
            LOGGER.info(appContext.getString(R.string.exception_when_create_request_object_log, "login", "/api/login", e.getMessage()));
        }

        RequestBody body = RequestBody.create(loginObject.toString(), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        HttpRequesterProvider.enqueue(appContext, request, new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject entity = new JSONObject(data);
                    String accessToken = null;
                    // The isNull check is needed because org.json returns the text "null" for a
                    // JSON null; with it, a null token stays null and fails the empty check below.
                    if (!entity.isNull("accessToken")) {
                        accessToken = entity.getString("accessToken");
                    }

                    if (TextUtils.isEmpty(accessToken)) {
                        processFailedRequest(appContext.getString(R.string.empty_access_token));
                    } else {
                        // The token is kept internally for now; observers see it only after
                        // completeSuccessfulLogin publishes it.
                        internalAccessToken = accessToken;
                        getRedirectUrl(actorCallback);
                    }
                } catch (JSONException e) {
                    processFailedRequest(e.getMessage());
                }
            }

            @Override
            public void onFailed(String message) {
                // A "Found" (302) answer: log out and retry the login
                if ("Found".equalsIgnoreCase(message)) {
                    startLoginAfterLogout(mail, password, actorCallback);
                } else {
                    processFailedRequest(message);
                }
            }

            // Every login failure drops the logged-in flag and the product code before the actor
            // is told.
            private void processFailedRequest(String message) {
                LOGGER.info(appContext.getString(R.string.result_of_request_log, url, message));
                clearLoggedInState();
                failedResponseToActor(actorCallback, message);
            }
        });
    }

    /**
     * A null callback is allowed and simply skipped; the periodic poll passes null.
     */
    protected void failedResponseToActor(HttpResponseCallback responseCallback, String message) {
        if (responseCallback != null) {
            responseCallback.onFailed(message);
        }
    }

    protected void successfulResponseToActor(HttpResponseCallback responseCallback, String data) {
        if (responseCallback != null) {
            responseCallback.onSuccess(data);
        }
    }

    private void getRedirectUrl(HttpResponseCallback actorCallback) {
        // Request the endpoint root to learn where it redirects to
        Request request = new Request.Builder()
                .url(getOVEndpoint())
                .addHeader("Authorization", getBearerToken())
                .tag("redirect")
                .build();

        HttpRequesterProvider.enqueue(appContext, request, new HttpResponseCallback() {


            @Override
            public void onSuccess(String ovLocation) {
                // The success string is read as a location. "noRedirect" keeps the current
                // endpoint, "/login.html" repeats the probe, and anything else becomes the
                // temporary endpoint.
                switch (ovLocation) {
                    case "noRedirect":
                        fetchOVProductInfo(actorCallback);
                        break;
                    case "/login.html":
                        getRedirectUrl(actorCallback);
                        break;
                    default:
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(ovLocation);
                        // Drop the trailing character of the redirect location
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        ovTempEndPoint = stringBuilder.toString();
                        fetchOVProductInfo(actorCallback);

                }
            }

            @Override
            public void onFailed(String message) {
                LOGGER.info(appContext.getString(R.string.result_of_request_log, getOVEndpoint(), message));
                clearLoggedInState();
                failedResponseToActor(actorCallback, message);
            }
        });
    }

    public void fetchCurrentUser() {
        // Without a session no request is made and no callback runs.
        if (TextUtils.isEmpty(internalAccessToken)) {
            return;
        }
        String url = getFullAPIURL("/api/usermgmt/ov-features/current-user/");

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", getBearerToken())
                .addHeader("Content-Type", "application/json")
                .build();

        HttpRequesterProvider.enqueue(appContext, request, new FetchCurrentUserCallback(this, url));
    }

    @NotNull
    public String getBearerToken() {
        return "Bearer " + internalAccessToken;
    }

    public void completeSuccessfulLogin() {

            // Publishes the token obtained during login; until then, observers still hold the
            // earlier value.
            setAccessToken(internalAccessToken);

    }

    public void completeFailedLogin() {

    }

    public void clearAccessToken() {
        // Clears only the published token; internalAccessToken and the logged-in flag stay as they
        // are.
        setAccessToken("");
    }

    public void completeLogin() {
        setLoggedIn(true);
        // Re-enables the timeout dialog for the new session after an earlier dismissal.
        dismissOVSessionTimeoutDialog = false;
    }
    public void logout(HttpResponseCallback responseCallback) {
        // The URL is built before the fields below are cleared, so the logout goes to the endpoint
        // that was in use.
        String url = getFullAPIURL("/api/logout/");
        // The request has no Authorization header and uses the builder's default method.
        Request request = new Request.Builder()
                .url(url)
                .build();

        HttpRequesterProvider.enqueue(appContext, request, new HttpResponseCallback() {

            @Override
            public void onSuccess(String data) {
                successfulResponseToActor(responseCallback, data);
            }

            @Override
            public void onFailed(String message) {
                LOGGER.info(appContext.getString(R.string.result_of_request_log, url, message));
                failedResponseToActor(responseCallback, message);
            }
        });

        // These fields are cleared as soon as the request is queued, without waiting for the
        // reply; loggedIn and ovProduct are left unchanged.
        internalAccessToken = "";
        ovTempEndPoint = "";
    }

    public void clearLoggedInState() {
        // Resets both values that a successful login flow sets, posting each one asynchronously.
        setLoggedIn(false);
        setOvProduct(UNKNOWN_PRODUCT);
    }

    public void fetchOVProductInfo(HttpResponseCallback responseCallback) {
        // Fails at once, without a network call, when no token is held.
        if (TextUtils.isEmpty(internalAccessToken)) {
            failedResponseToActor(responseCallback, appContext.getString(R.string.empty_access_token));
            return;
        }
        // getFullAPIURL prefers the redirect-derived endpoint, so after a redirect this request
        // goes to the new host.
        String url = getFullAPIURL("/api/about/");

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", getBearerToken())
                .build();

        HttpRequesterProvider.enqueue(appContext, request, new FetchOVProductInfoCallback(this, responseCallback, url));
    }

    public void callAboutAPIRepeatedly() {
        try {
            TimerTask doAsyncTask = new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread only schedules the work; the check and the fetch run on the
                    // handler's thread.
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                // Polls only while logged in. A null callback means that only
                                // FetchOVProductInfoCallback reacts, showing the timeout dialog on
                                // failure.
                                if (getLoggedIn().getValue()) {
                                    fetchOVProductInfo(null);
                                }
                            } catch (Exception e) {
                                LOGGER.info(appContext.getString(R.string.exception_at_log, CALL_ABOUT_API_REPEATEDLY_TASK, e.getMessage()));
                            }
                        }
                    });
                }
            };
            // Each call stores a new Timer here, and that latest one is the Timer that cancelTimer
            // stops.
            timer = new Timer();
            timer.schedule(doAsyncTask, CALL_ABOUT_API_REPEATEDLY_TASK_INTERVAL, CALL_ABOUT_API_REPEATEDLY_TASK_INTERVAL);
        } catch (Exception e) {
            LOGGER.info(appContext.getString(R.string.exception_at_log, "callAboutAPIRepeatedly", e.getMessage()));
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so a later start builds a new one.
            timer.cancel();
        }
    }

    public void showOVSessionTimeoutDialog() {
        // Stays silent after the user has dismissed the dialog, or when no one is logged in.
        if (dismissOVSessionTimeoutDialog || !getLoggedIn().getValue()) {
            return;
        }
        try {
            // Built once for each activity and reused for every later timeout.
            if (ovSessionTimeoutDialog == null) {
                ovSessionTimeoutDialog = new AlertDialog.Builder(appContext)
                        .setTitle(R.string.ov_session_timeout)
                        .setMessage(R.string.ov_session_timeout_message)
                        .setPositiveButton(R.string.action_logout, (dialog, which) -> clearAccessToken())
                        .setNegativeButton(R.string.dismiss, (dialog, which) -> {
                            // Dismissing stops the periodic poll as well; only completeLogin
                            // clears the flag, and only start schedules a new timer.
                            dismissOVSessionTimeoutDialog = true;
                            cancelTimer();
                        })
                        .setOnCancelListener(dialog -> {
                            // Nothing
                        })
                        .create();
            }
            ovSessionTimeoutDialog.show();
        } catch (Exception e) {
            // Failures in building or showing the dialog, such as a context that can no longer
            // show windows, are only logged.
            LOGGER.info(appContext.getString(R.string.exception_at_log, "showOVSessionTimeoutDialog", e.getMessage()));
        }
    }

    public void start() {
        callAboutAPIRepeatedly();
    }

    public void reset() {
        cancelTimer();
    }
}
