/*
 * Shows a one-button information dialog built from a title resource id and a message string. A
 * title id of 0 leaves the dialog without a title, and any failure while building or showing it is
 * logged rather than thrown.
 */
package com.torvitec.ovassistant.feature.provisioning.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.felhr.serialportexample.R;

public class AlertDialogUtils {

    public static void showDialog(Context context, int title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if(title != 0){
                builder.setTitle(title);
            }
            builder.setMessage(message)
                    .setPositiveButton(R.string.ok,(dialog, i) -> {
                    })
                    .create()
                    .show();
        } catch (Exception ex){
            Log.e(AlertDialogUtils.class.getSimpleName(), ex.getMessage(), ex);
        }
    }
}
