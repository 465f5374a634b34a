package com.felhr.serialportexample;

/**
 * What UsbCommander runs: it writes getCmd(), waits, then calls doNext with the whole transcript
 * of the task so far. The returned actor runs next; null ends the task.
 */
public interface CmdActor {

    /**
     * Actors that only decide what comes next write nothing.
     */
    default CmdRequest getCmd() {
        return new CmdRequest();
    }

    CmdActor doNext(CmdActor lastCmdActor, String data);
}
