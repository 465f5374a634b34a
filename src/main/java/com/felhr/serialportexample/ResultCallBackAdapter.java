package com.felhr.serialportexample;

/**
 * Empty bodies, so callers override only what they need.
 */
public class ResultCallBackAdapter implements ResultCallBack {

    @Override
    public void onDataUpdate(String data) {
    }

    @Override
    public void onComplete(String data, String error, boolean isTimeout) {
    }
}
