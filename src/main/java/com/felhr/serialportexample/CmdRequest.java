package com.felhr.serialportexample;

/**
 * One step to write on the serial port: either a text command, to which UsbCommander adds the
 * newline, or raw bytes. The text wins when both are set. A request with neither writes nothing.
 */
public class CmdRequest {
    private String cmd;
    private byte[] data;
    /**
     * Milliseconds UsbCommander sleeps after writing; 0 means its default.
     */
    private int wait;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }
}
