package com.torvitec.ovassistant.data.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HttpRequesterProvider {

    private static OkHttpClient HTTP_CLIENT;

    static {
        getUnsafeHttpClient();
    }

    public static OkHttpClient getUnsafeHttpClient() {
        if (HTTP_CLIENT == null) {
            synchronized (HttpRequesterProvider.class) {
                if (HTTP_CLIENT == null) {
                    HTTP_CLIENT = getUnsafeOkHttpClientBuilder().build();
                }
            }
        }
        return HTTP_CLIENT;
    }

    /**
     * Override the default behavior of a new OkHttpClient to support loading https without certificate
     * and verification step of https certificate is disabled before sending the request
     *
     * @return OkHttpClient builder with options
     */
    @SuppressLint("TrustAllX509TrustManager")
    private static OkHttpClient.Builder getUnsafeOkHttpClientBuilder() {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance(Constants.SSL);
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier((hostname, session) -> true);

            builder.callTimeout(Constants.REQUEST_TIMEOUT, TimeUnit.SECONDS);

            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
            builder.cookieJar(cookieJar);

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Call enqueue(Context context, Request request, final HttpResponseCallback callBack) {

        if (!isNetworkAvailable(context)) {
            callBack.onFailed("Unable to connect. Please check that you are connected to the Internet and try again.");
            return null;
        }

        Call call = HTTP_CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                callBack.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                try {
                    if (response.code() == 200) {
                        //Check response if there is a redirect to location new Url
                        if (response.request().tag() != null && response.request().tag() == Constants.REDIRECT_TAG) {
                            Response priorResponse = response.priorResponse();
                            if (priorResponse != null && priorResponse.code() == 302) {
                                callBack.onSuccess(response.request().url().toString());
                            } else {
                                callBack.onSuccess(Constants.NO_REDIRECT);
                            }
                        } else {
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
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isConnected();
            } else {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);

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
