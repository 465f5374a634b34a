/*
 * Runs scripted command sequences over a serial port through the single instance I. execute
 * cancels any running CmdTask and starts a new one. The task writes each command from a CmdActor,
 * waits, then hands the whole transcript to doNext to get the next actor, until it gets null or is
 * stopped, interrupted, timed out or left with no device. Incoming text arrives as Messages on the
 * DataHandler thread's Handler, exposed by getDataHandler, which forwards it to the current task.
 * The task publishes output in chunks to the callback's onDataUpdate and finishes with onComplete.
 * setUsbServiceProvider must be called first, or a task ends at once with "There is no device
 * connected".
 */
package com.felhr.serialportexample;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torvitec.ovassistant.feature.provisioning.utils.BroadcastIntentUtils;
import com.torvitec.ovassistant.service.SerialCommunicationInterface;
import com.torvitec.ovassistant.service.SerialCommunicationService;
import com.felhr.usbserial.UsbSerialDevice;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class UsbCommander {
    public static final int CMD_WAITING_TIME = 100;
    /**
     * Default sleep in ms after each write, and the length of each extra poll while no reply has
     * arrived.
     */
    public static final int DEFAULT_WAITING_TIME_PER_CMD = 50;
    /**
     * Number of extra polls. With no wait set and no reply, a command gets 50 ms plus up to 3 × 50
     * ms, at most 200 ms, before doNext runs.
     */
    public final static int DEFAULT_TRYING_TIMES = 3;
    private static final int TASK_COMPLETED = 0;
    private static final int TASK_UPDATE = 1;
    /**
     * Broadcast action sent whenever the transcript ends in a login prompt or "logout".
     */
    public static final String SWITCH_SESSION_TIMEOUT = "com.felhr.serialportexample.UsbCommander.SWITCH_SESSION_TIMEOUT";
    /**
     * The only instance, since the constructor is private; creating it starts the DataHandler
     * thread.
     */
    public static final UsbCommander I = new UsbCommander();
    private UsbServiceProvider usbServiceProvider;
    /**
     * Time budget for a whole task, counted from its start across all commands rather than per
     * command.
     */
    private int timeout = 150 * 1000; // 2.5 minutes
    /**
     * Assigned on the DataHandler thread once its looper is prepared, so it stays null until that
     * thread has run that far.
     */
    private Handler dHandler = null;
    private DataHandler dataHandler;
    /**
     * Output is passed to onDataUpdate once more than 99 unpublished characters have built up.
     */
    private static final int BUFFER_LENGTH = 99;
    private CmdTask executeTask;
    private UsbCommander() {
        reSetup();
    }

    /**
     * Starts the data thread only once. The null executeTask it receives at construction is
     * replaced later by setWorker in onPreExecute.
     */
    public void reSetup() {
        if (dataHandler == null) {
            dataHandler = new DataHandler(executeTask);
            dataHandler.start();
        }
    }

    /**
     * Sets the stop flag so the loop exits, and interrupts any sleep. A stopped task returns null,
     * so onComplete is never called.
     */
    public void cancelTask() {
        if (executeTask != null && !executeTask.isCancelled()) {
            executeTask.quit();
            executeTask.cancel(true);
        }
    }

    class DataHandler extends Thread {
        /**
         * A weak reference, so the thread does not keep a finished task alive; processData drops
         * data once the task is gone or cancelled.
         */
        private WeakReference<CmdTask> worker;
        private Looper myLooper;

        public DataHandler(CmdTask worker) {
            super("DataHandler");
            this.worker = new WeakReference<>(worker);
        }

        public void setWorker(CmdTask worker) {
            this.worker = new WeakReference<>(worker);
        }

        @Override
        public void run() {
            Looper.prepare();
            myLooper = Looper.myLooper();
            dHandler = new Handler() {
                @Override
                public void handleMessage(final Message msg) {
                    switch (msg.what) {
                        // text received from the serial port
                        case 0:
                            String data = (String) msg.obj;
                            processData(data);
                            break;
                        // raw bytes, valid length in arg1
                        case 20:
                            byte[] buffer = (byte[]) msg.obj;
                            processData(new String(buffer, 0, msg.arg1));
                            break;
                    }
                }
            };
            Looper.loop();
        }

        /**
         * Runs on this thread and delivers each received chunk to the current task.
         */
        public void processData(String data) {
            if (worker.get() != null && !worker.get().isCancelled()) {
                worker.get().onReceivedData(data);
            }
        }

        /**
         * Drops pending messages of both kinds, then ends the loop in run, which stops the thread.
         */
        public void quit() {
            dHandler.removeMessages(0);
            dHandler.removeMessages(20);
            myLooper.quit();
        }
    }

    public Handler getDataHandler() {
        return dHandler;
    }

    public void setUsbServiceProvider(UsbServiceProvider usbServiceProvider) {
        this.usbServiceProvider = usbServiceProvider;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Returns null when no provider is set; doInBackground treats that as "no device".
     */
    private SerialCommunicationService getUsbService() {

        return usbServiceProvider != null ?
                usbServiceProvider.getSerialCommunicationService() : null;
    }

    /**
     * Must be called on the main thread, as AsyncTask requires. Only one task runs at a time: the
     * old one is stopped first.
     */
    public void execute(CmdActor actor, ResultCallBack callBack) {
        if (executeTask != null && !executeTask.isCancelled()) {
            executeTask.quit();
            executeTask.cancel(true);
        }
        executeTask = new CmdTask();
        executeTask.execute(new TaskRequest(actor, callBack));
    }

    public void quit() {

    }


    class CmdTask extends AsyncTask<TaskRequest, String, ReturnData> {
        /**
         * Holds the whole transcript for the task, so doNext always sees all output so far, not
         * just the latest reply. A StringBuffer, as the data thread appends while the task thread
         * reads.
         */
        private volatile StringBuffer result = new StringBuffer();

        private AtomicBoolean stop = new AtomicBoolean(false);

        private TaskRequest request;

        /**
         * Holds only output not yet published. It is emptied under its own lock once published.
         */
        private StringBuffer buffer = new StringBuffer(BUFFER_LENGTH * 2);

        /**
         * Called on the DataHandler thread; each chunk goes into both the full transcript and the
         * unpublished buffer.
         */
        public void onReceivedData(String data) {
            result.append(data);
            synchronized (buffer) {
                buffer.append(data);
            }
            // The check runs on the whole transcript, so a prompt split across two chunks is still
            // detected.
            checkData(result.toString());
        }

        /**
         * Matches only at the very end: "...\nlogout" broadcasts, but "logout\n$ " does not.
         */
        public void checkData(String data) {
            if (!TextUtils.isEmpty(data) && (data.endsWith("login:")
                    || data.endsWith("login :")
                    || data.endsWith("logout"))
                    ) {
                BroadcastIntentUtils.broadcastIntent(SWITCH_SESSION_TIMEOUT);
            }
        }

        public void quit() {
            stop.set(true);
        }

        /**
         * Text takes precedence over raw bytes and gets "\n" appended if it lacks one, so "ls" is
         * sent as "ls\n". Returns true only when one of the two known port types accepted the
         * write.
         */
        private boolean executeCmd(CmdRequest cmd) {
            String c = cmd.getCmd();
            byte[] data = cmd.getData();
            if (c != null) {
                String endChar = "\n";
                if (!c.endsWith(endChar)) {
                    c = c + endChar;
                }
                data = c.getBytes();
            }
            if (data != null) {
                Object serialPort = getUsbService() != null ? getUsbService().getSerialPort() : null;
                if (serialPort instanceof SerialCommunicationInterface) {
                    ((SerialCommunicationInterface) serialPort).write(data);
                    return true;
                } else if (serialPort instanceof UsbSerialDevice) {
                    ((UsbSerialDevice) serialPort).write(data);
                    return true;
                }
            }
            return false;
        }

        @Override
        protected ReturnData doInBackground(TaskRequest... requests) {
            // The wait-and-poll steps below run on the background thread, so sleeping does not
            // block the main thread.
            this.request = requests[0];
            CmdActor actor = request.getCmdActor();
            String errorCode = null;
            boolean timeOut = false;
            long startTime = System.currentTimeMillis();
            while (actor != null && !stop.get()) {
                SerialCommunicationService usbService = getUsbService();
                if (usbService == null || !usbService.isSerialPortConnected()) {
                    errorCode = "There is no device connected";
                    break;
                }
                CmdRequest cmdRequest = actor.getCmd();
                try {
                    // Snapshots the transcript length before writing, so the poll below can tell
                    // whether any reply has arrived.
                    long startLength = result.length();
                    boolean isCmdExecuted = executeCmd(actor.getCmd());
                    if (cmdRequest.getWait() > 0) {
                        Thread.sleep(cmdRequest.getWait());
                    } else {
                        Thread.sleep(DEFAULT_WAITING_TIME_PER_CMD);
                    }
                    if (isCmdExecuted) {
                        int times = 0;
                        // Polls only after a successful write and stops at the first new output,
                        // so a fast reply skips the remaining waits.
                        while (result.length() == startLength && times < DEFAULT_TRYING_TIMES) {
                            times++;
                            Thread.sleep(DEFAULT_WAITING_TIME_PER_CMD);
                        }
                    }
                    // doNext sees every output so far and returns the next actor; null ends the
                    // loop normally.
                    actor = actor.doNext(actor, result.toString());
                    if (buffer.length() > BUFFER_LENGTH) {
                        // Publishing and clearing happen under the lock onReceivedData appends
                        // with, so no chunk arrives between toString and setLength(0) and is lost.
                        synchronized (buffer) {
                            publishProgress(buffer.toString());
                            buffer.setLength(0);
                        }
                    }
                } catch (InterruptedException e) {
                    // cancel(true) interrupts a sleep here; a break command is sent to the device
                    // before the loop ends.
                    errorCode = e.getMessage();
                    executeCmd(CmdExecutor.aCmd().ctrlBreak().getCmd());
                    break;
                }
                // Checked only after a command completes, so one long wait can run past the limit.
                // With a limit of 150000, a step ending at 150050 ms sends Ctrl+C and reports
                // timeOut true.
                timeOut = (System.currentTimeMillis() - startTime) > timeout;
                if (timeOut) {
                    // send Ctrl+C to abort the running command
                    CmdRequest ctrl_c = new CmdRequest();
                    ctrl_c.setData(new byte[]{0x03});
                    executeCmd(ctrl_c);
                    break;
                }
            }
            ReturnData resultData = null;
            // A task stopped by quit publishes nothing more and returns null.
            if (!stop.get()) {
                if (buffer.length() > 0) {
                    publishProgress(buffer.toString());
                }
                resultData = new ReturnData(result.toString(), errorCode, timeOut);
            }
            return resultData;
        }

        @Override
        protected void onProgressUpdate(String... data) {
            // Runs on the main thread with one published chunk.
            request.getCallBack().onDataUpdate(data[0]);
        }

        @Override
        protected void onPostExecute(ReturnData data) {
            // A null result means the task was stopped, and the caller gets no completion.
            if (data == null) {
                return;
            }
            request.getCallBack().onComplete(data.getResult(), data.getError(), data.isTimeout());
            // Replaces the transcript once the callback has received it.
            result = new StringBuffer();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so data arriving from now on reaches
            // this task.
            dataHandler.setWorker(this);
        }
    }

    /**
     * Bundles the actor and callback into the single argument the AsyncTask accepts.
     */
    class TaskRequest {
        private CmdActor cmdActor;
        private ResultCallBack callBack;

        public TaskRequest(CmdActor cmdActor, ResultCallBack callBack) {
            this.cmdActor = cmdActor;
            this.callBack = callBack;
        }

        public CmdActor getCmdActor() {
            return cmdActor;
        }

        public ResultCallBack getCallBack() {
            return callBack;
        }


    }
}
