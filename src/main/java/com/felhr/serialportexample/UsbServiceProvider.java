/*
 * Lets UsbCommander fetch the serial service it writes through.
 */
package com.felhr.serialportexample;

import com.torvitec.ovassistant.service.SerialCommunicationService;

public interface UsbServiceProvider {
    public SerialCommunicationService getSerialCommunicationService();
}
