package com.torvitec.ovassistant.feature.provisioning.configuration.home;

/**
 * Implemented by the home fragment and handed to its view model.
 */
public interface ProvisioningConfigurationHomeCallback {
}
