/*
 * Holds no state and no behaviour; it is an empty ViewModel.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.help;

import androidx.lifecycle.ViewModel;

public class ProvisioningConfigurationHelpViewModel extends ViewModel {
}
