/*
 * Shows a list of commands, one TextView row per item, with each row's text taken from
 * String.valueOf of its item.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.viewfileconfig;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.felhr.serialportexample.R;

import java.util.List;

/**
 * One row per configuration command.
 */
public class ProvisioningConfigurationViewFileConfigAdapter extends RecyclerView.Adapter<ProvisioningConfigurationViewFileConfigAdapter.ViewHolder> {

    /**
     * Accepts items of any type. A null item shows as the text null, and a null list shows no
     * rows.
     */
    private final List<?> commands;

    public ProvisioningConfigurationViewFileConfigAdapter(List<?> commands) {
        this.commands = commands;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast holds only while the item layout's root view is a TextView. The holder then
        // uses that root directly as the row's text view.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.provisioning_configuration_viewfileconfig_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.command.setText(String.valueOf(commands.get(position)));
    }

    @Override
    public int getItemCount() {
        return commands == null ? 0 : commands.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView command;

        ViewHolder(TextView itemView) {
            super(itemView);
            command = itemView;
        }
    }
}
