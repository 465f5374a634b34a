package com.torvitec.ovassistant.service;

/**
 * A serial port the app writes bytes to, other than the USB serial device.
 */
public interface SerialCommunicationInterface {

    void write(byte[] data);
}
