/*
 * Binds a list of DevicesCatalog entries to rows of the catalog item layout, one row per entry.
 * Each row's two text views show that entry's serial number and status.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.felhr.serialportexample.R;
import com.torvitec.ovassistant.data.DevicesCatalog;

import java.util.List;

/**
 * Shows the serial number and status of each device of the catalog list it is given; the list
 * is the view model's own, so notifyDataSetChanged shows its changes.
 */
public class ProvisioningConfigurationCatalogAdapter extends RecyclerView.Adapter<ProvisioningConfigurationCatalogAdapter.ViewHolder> {

    /**
     * May be null; getItemCount treats null as an empty list, so onBindViewHolder is never called
     * in that case.
     */
    private final List<DevicesCatalog> devices;

    public ProvisioningConfigurationCatalogAdapter(List<DevicesCatalog> devices) {
        this.devices = devices;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets layout params that suit the list.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.provisioning_configuration_catalog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DevicesCatalog device = devices.get(position);
        holder.serialNumber.setText(device.getSerialNumber());
        holder.status.setText(device.getDeviceStatus());
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Finds both text views once per holder, so binding a row during scrolling needs no view
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView serialNumber;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            serialNumber = itemView.findViewById(R.id.catalogSerialNumberTextView);
            status = itemView.findViewById(R.id.catalogStatusTextView);
        }
    }
}
