/*
 * Builds one shared OkHttp client and runs asynchronous requests through it, reporting the outcome
 * to an HttpResponseCallback as a string. The client validates TLS against the platform's trusted
 * certificates, limits each call to REQUEST_TIMEOUT seconds and keeps every cookie it receives in
 * one jar. Because the client is shared, session cookies set by one response are sent on later
 * requests. enqueue first checks connectivity, then maps status 200 to success and reads either
 * the body or, for redirect-tagged requests, the final URL after a 302.
 */
package com.torvitec.ovassistant.data.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HttpRequesterProvider {

    /**
     * Created once and reused by every request, so all calls share its cookie jar and connection
     * pool.
     */
    private static OkHttpClient HTTP_CLIENT;

    static {
        // Builds the client when the class loads, so enqueue can read HTTP_CLIENT directly without
        // calling getHttpClient.
        getHttpClient();
    }

    public static OkHttpClient getHttpClient() {
        if (HTTP_CLIENT == null) {
            synchronized (HttpRequesterProvider.class) {
                if (HTTP_CLIENT == null) {
                    HTTP_CLIENT = getOkHttpClientBuilder().build();
                }
            }
        }
        return HTTP_CLIENT;
    }

    /**
     * A new OkHttpClient whose certificate chains and host names are checked against the
     * platform's trusted certificates
     *
     * @return OkHttpClient builder with options
     */
    private static OkHttpClient.Builder getOkHttpClientBuilder() {
        try {
            // The platform's default trust manager, which validates certificate chains
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default set of trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Install the validating trust manager
            final SSLContext sslContext = SSLContext.getInstance(Constants.SSL);
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory with that trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs the trust manager along with the socket factory; the first manager from
            // the default factory is cast to X509TrustManager.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            builder.callTimeout(Constants.REQUEST_TIMEOUT, TimeUnit.SECONDS);

            CookieManager cookieManager = new CookieManager();
            // Accepting every cookie lets a session cookie from a login response be sent on later
            // calls through the same jar.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
            builder.cookieJar(cookieJar);

            return builder;
        } catch (Exception e) {
            // Wraps any setup failure unchecked; because the static initializer calls this, such a
            // failure would stop the class from initializing.
            throw new RuntimeException(e);
        }
    }

    public static Call enqueue(Context context, Request request, final HttpResponseCallback callBack) {

        // When offline, the callback gets an error message right away and no request is made, so
        // callers must handle a null Call.
        if (!isNetworkAvailable(context)) {
            callBack.onFailed("Unable to connect. Please check that you are connected to the Internet and try again.");
            return null;
        }

        Call call = HTTP_CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // OkHttp calls these callback methods on its own background thread, not the thread
                // that called enqueue.
                callBack.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                try {
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, goes to onFailed with the HTTP reason phrase.
                    if (response.code() == 200) {
                        //Check response if there is a redirect to location new Url
                        if (response.request().tag() != null && response.request().tag() == Constants.REDIRECT_TAG) {
                            Response priorResponse = response.priorResponse();
                            // OkHttp follows redirects itself, so a prior 302 response means the
                            // request was redirected and the final request's URL is reported
                            // instead of the body.
                            if (priorResponse != null && priorResponse.code() == 302) {
                                callBack.onSuccess(response.request().url().toString());
                            } else {
                                callBack.onSuccess(Constants.NO_REDIRECT);
                            }
                        } else {
                            // Reads the whole body as text, which consumes it; a failure while
                            // reading goes to onFailed through the catch below.
                            callBack.onSuccess(response.body().string());
                        }
                    } else {
                        callBack.onFailed(response.message());
                    }
                } catch (Exception e) {
                    callBack.onFailed(e.getMessage());
                }
            }
        });
        return call;
    }

    /**
     * Checks if the network is available or not.
     *
     * @return true if network is available, false otherwise.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Before Android M, getActiveNetwork is not available, so the older NetworkInfo
            // connectivity check is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isConnected();
            } else {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);

                // Only cellular, Wi-Fi and VPN transports count as available; any other transport,
                // or no active network, returns false.
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        }
        return false;
    }

}
