package com.torvitec.ovassistant.feature.provisioning.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the app's own broadcasts from anywhere. init must run once, with the application context,
 * before the first broadcast; until then broadcasts are dropped.
 */
public class BroadcastIntentUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void broadcastIntent(String action) {
        if (appContext != null) {
            appContext.sendBroadcast(new Intent(action));
        }
    }
}
