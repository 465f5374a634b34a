/*
 * Receives either a request's result text or its error message.
 */
package com.torvitec.ovassistant.data.remote;

public interface HttpResponseCallback {
    void onSuccess(String data);

    void onFailed(String error);
}
