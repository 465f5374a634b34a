package com.felhr.serialportexample;

/**
 * Both methods are called on the main thread. onDataUpdate gets output as it arrives, in chunks;
 * onComplete gets the whole transcript, an error text or null, and whether the task timed out.
 */
public interface ResultCallBack {

    void onDataUpdate(String data);

    void onComplete(String data, String error, boolean isTimeout);
}
