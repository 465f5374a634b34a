/*
 * Gives a preference row a second tap target: the listener stored by
 * setSecondTargetOnClickListener is attached to the row's widget frame on every bind, apart from
 * the row's own preference click.
 */
package com.torvitec.ovassistant.layout.settings;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * A Preference with a second click target: its widget frame, which gets its own listener.
 */
public class TwoTargetPreference extends Preference {

    private View.OnClickListener secondTargetOnClickListener;

    public TwoTargetPreference(Context context) {
        super(context);
    }

    public void setSecondTargetOnClickListener(View.OnClickListener listener) {
        secondTargetOnClickListener = listener;
        // Asks for a rebind, so a listener set while the row is already on screen still reaches
        // its frame.
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View widgetFrame = holder.findViewById(android.R.id.widget_frame);
        // A row layout without a widget frame simply gets no second target.
        if (widgetFrame != null) {
            widgetFrame.setOnClickListener(secondTargetOnClickListener);
        }
    }
}
