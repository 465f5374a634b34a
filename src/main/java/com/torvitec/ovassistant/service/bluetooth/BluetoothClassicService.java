/*
 * Keeps at most one Bluetooth serial connection, each run by its own ConnectionThread: connect
 * stops the previous thread before starting a new one, isConnected and write look at the current
 * thread, and stop cancels it. The thread creates and connects the RFCOMM socket, then reads into
 * a 1024-byte buffer and posts each chunk to the data handler until the stream ends, fails or is
 * cancelled. The connected flag decides whether cancel or the thread's own cleanup sends the
 * disconnect broadcast, so a connection that opened is reported closed once.
 */
package com.torvitec.ovassistant.service.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.felhr.serialportexample.UsbCommander;
import com.torvitec.ovassistant.feature.provisioning.utils.BroadcastIntentUtils;
import com.torvitec.ovassistant.service.SerialCommunicationInterface;
import com.torvitec.ovassistant.service.SerialCommunicationService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Bluetooth serial port: one RFCOMM connection at a time to a serial port profile device,
 * opened and read on its own thread. Input goes to UsbCommander's data handler. The opened
 * connection is told with ACTION_SERIAL_PORT_CONNECTED; its end (lost, stopped, or a connect that
 * failed) with ACTION_SERIAL_PORT_DISCONNECTED.
 */
public class BluetoothClassicService implements SerialCommunicationInterface {
    public static final UUID SERIAL_PORT_PROFILE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Logger LOGGER = LoggerFactory.getLogger(BluetoothClassicService.class);

    /**
     * Guarded by this object's lock; replaced on each connect and cleared by stop.
     */
    private ConnectionThread connectionThread;

    /**
     * Replaces any current connection.
     */
    public synchronized void connect(BluetoothDevice device, boolean secure) {
        // Stopping first sends the old connection's disconnect broadcast before the new thread can
        // broadcast its connect.
        stop();
        connectionThread = new ConnectionThread(device, secure);
        connectionThread.start();
    }

    public synchronized boolean isConnected() {
        // False while a connect is still under way; true only once the socket is connected and the
        // thread has set its flag.
        return connectionThread != null && connectionThread.connected.get();
    }

    /**
     * Dropped when not connected.
     */
    @Override
    public void write(byte[] data) {
        // The thread is read under the lock but written to outside it, so a blocking write does
        // not hold up connect, stop or isConnected.
        ConnectionThread thread;
        synchronized (this) {
            thread = connectionThread;
        }
        if (thread != null) {
            thread.write(data);
        }
    }

    public synchronized void stop() {
        // Leaves connectionThread null, so isConnected reports false and writes are dropped until
        // the next connect.
        if (connectionThread != null) {
            connectionThread.cancel();
            connectionThread = null;
        }
    }

    private static class ConnectionThread extends Thread {
        private final BluetoothDevice device;
        private final boolean secure;
        /**
         * Set once the streams are open; getAndSet(false) in cancel and in run's cleanup lets only
         * the first of the two send the disconnect broadcast.
         */
        private final AtomicBoolean connected = new AtomicBoolean(false);
        /**
         * Set by cancel from another thread; read by the loop and the error handling to tell a
         * stop from a failure.
         */
        private volatile boolean cancelled = false;
        private volatile BluetoothSocket socket;
        private volatile OutputStream outputStream;

        ConnectionThread(BluetoothDevice device, boolean secure) {
            super("BluetoothClassicService");
            this.device = device;
            this.secure = secure;
        }

        @Override
        public void run() {
            try {
                // secure picks an authenticated, encrypted socket, otherwise an insecure one; both
                // look up the same service UUID.
                socket = secure
                        ? device.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE_UUID)
                        : device.createInsecureRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE_UUID);
                // Blocks until the link is up or fails; cancel closing the socket makes it throw,
                // which ends the thread.
                socket.connect();
                InputStream inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                // A cancel during the connect returns here with no connect broadcast; the finally
                // block closes the socket and, as connected is still false, sends nothing.
                if (cancelled) {
                    return;
                }
                connected.set(true);
                BroadcastIntentUtils.broadcastIntent(SerialCommunicationService.ACTION_SERIAL_PORT_CONNECTED);

                byte[] buffer = new byte[1024];
                int length;
                // The read blocks; cancel closing the socket wakes it, and -1 at the end of the
                // stream ends the loop.
                while (!cancelled && (length = inputStream.read(buffer)) != -1) {
                    Handler handler = UsbCommander.I.getDataHandler();
                    if (handler != null && length > 0) {
                        // 20: raw bytes, valid length in arg1; a fresh copy since the buffer is reused
                        handler.obtainMessage(20, length, 0, Arrays.copyOf(buffer, length)).sendToTarget();
                    }
                }
            } catch (IOException | SecurityException e) {
                // A failure caused by cancel is expected and left unlogged.
                if (!cancelled) {
                    LOGGER.info("Bluetooth connection failed or lost: " + e.getMessage());
                }
            } finally {
                closeSocket();
                // A connect that failed is told as well, unless it was stopped.
                if (connected.getAndSet(false) || !cancelled) {
                    BroadcastIntentUtils.broadcastIntent(SerialCommunicationService.ACTION_SERIAL_PORT_DISCONNECTED);
                }
            }
        }

        void write(byte[] data) {
            OutputStream out = outputStream;
            // Writes before the socket connects, or after cancel cleared the flag, are dropped
            // without notice.
            if (out == null || !connected.get()) {
                return;
            }
            try {
                out.write(data);
                out.flush();
            } catch (IOException e) {
                LOGGER.info("Bluetooth write failed: " + e.getMessage());
            }
        }

        /**
         * Tells the end of a connected port at once, so it comes before anything a next connection
         * tells.
         */
        void cancel() {
            cancelled = true;
            if (connected.getAndSet(false)) {
                BroadcastIntentUtils.broadcastIntent(SerialCommunicationService.ACTION_SERIAL_PORT_DISCONNECTED);
            }
            closeSocket();
            interrupt();
        }

        private void closeSocket() {
            BluetoothSocket s = socket;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    LOGGER.info("Bluetooth socket close failed: " + e.getMessage());
                }
            }
        }
    }
}
