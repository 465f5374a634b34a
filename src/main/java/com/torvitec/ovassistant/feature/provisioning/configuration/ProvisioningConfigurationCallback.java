/*
 * Lists what the provisioning configuration screens need from their host: permission checks,
 * location and serial or Bluetooth device access, navigation, device details, logging, and the
 * shared view models for user, device and log.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import androidx.navigation.NavController;

import com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel;
import com.torvitec.ovassistant.feature.provisioning.utils.DeviceUtil;
import com.torvitec.ovassistant.feature.provisioning.utils.GeoLocationUtils;
import com.torvitec.ovassistant.feature.provisioning.utils.LogUtil;

public interface ProvisioningConfigurationCallback {

    void checkLocationPermission();

    GeoLocationUtils getGeoLocationUtils();

    void stopBluetoothClassicService();

    NavController getNavController();

    DeviceUtil getDeviceUtil();

    /**
     * Unlike checkLocationPermission, reports its result to the caller as a boolean.
     */
    boolean checkCameraPermission();

    void findSerialPortDevice();

    String getDevicePortNumber();

    UserViewModel getUserViewModel();

    String getDeviceVersion();

    String getDeviceModel();

    DeviceViewModel getDeviceViewModel();

    LogUtil getLogUtil();

    ProvisioningConfigurationLogViewModel getLogViewModel();
}
