/*
 * Mutable holder for one chassis's serial number, MAC address, model name and part number, set
 * together by the constructor and changeable one at a time through setters.
 */
package com.felhr.serialportexample;

public class ChassisInfo {

    String serialNumber;
    String macAddress;
    String modelName;
    String partNumber;

    /**
     * Stores the four strings exactly as given, with no checks, so any of them may be null.
     */
    public ChassisInfo(String serialNumber, String macAddress, String modelName, String partNumber) {
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.modelName = modelName;
        this.partNumber = partNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }
}
