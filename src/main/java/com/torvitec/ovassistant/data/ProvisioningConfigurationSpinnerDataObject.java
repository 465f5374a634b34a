package com.torvitec.ovassistant.data;

/**
 * One entry of the home screen's config spinner: the key the apply step reads and the name the
 * spinner shows.
 */
public class ProvisioningConfigurationSpinnerDataObject {

    private String key;
    private String name;

    public ProvisioningConfigurationSpinnerDataObject(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
