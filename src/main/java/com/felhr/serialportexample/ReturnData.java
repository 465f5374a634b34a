/*
 * Holds the three values a finished task reports: the transcript, an error text and the timeout
 * flag. The constructor fixes all three, since no setters exist.
 */
package com.felhr.serialportexample;

/**
 * What a finished task hands to onComplete.
 */
public class ReturnData {
    private String result;
    private String error;
    private boolean timeout;

    public ReturnData(String result, String error, boolean timeout) {
        this.result = result;
        this.error = error;
        this.timeout = timeout;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public boolean isTimeout() {
        return timeout;
    }
}
