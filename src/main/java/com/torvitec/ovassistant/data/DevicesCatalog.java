/*
 * Pairs a serial number with a status string; both are set in the constructor and only read
 * through getters afterwards.
 */
package com.torvitec.ovassistant.data;

public class DevicesCatalog {

    private String serialNumber;
    private String deviceStatus;

    public DevicesCatalog(String serialNumber, String deviceStatus) {
        this.serialNumber = serialNumber;
        this.deviceStatus = deviceStatus;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }
}
