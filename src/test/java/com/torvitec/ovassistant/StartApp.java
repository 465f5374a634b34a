/*
 * Runs as a single Robolectric test that launches the configuration activity against the endpoint
 * in the ov.endpoint system property, then prints the label of the current navigation destination
 * and, depth first, the text of each shown text view in the window.
 */
package com.torvitec.ovassistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's launcher (README): Robolectric hosts the app, whose server setting points
 * at the endpoint given as -Dov.endpoint; it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ProvisioningConfigurationActivity activity = AppHost.launch(System.getProperty("ov.endpoint"));
        System.out.println("Screen: " + activity.getNavController().getCurrentDestination().getLabel());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints its hint in brackets, so blank input fields still show
            // what they are for.
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
