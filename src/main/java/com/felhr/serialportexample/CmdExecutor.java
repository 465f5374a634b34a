package com.felhr.serialportexample;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A chain of steps run by UsbCommander, one step per call of getCmd and doNext.
 * <p>
 * A send step is written and the chain moves on without looking at the output. A response step
 * writes nothing and is asked again, every poll of UsbCommander, until its condition holds on the
 * output received since the step before it was written; only UsbCommander's timeout ends a wait
 * that never comes. A custom step runs as soon as the step before it is done: null goes on with
 * the rest of this chain, any other actor runs next in place of the rest. A chain handed on that
 * way starts again from its first step, so a chain may return itself to poll.
 */
public class CmdExecutor implements CmdActor, CmdConsumer {
    private static final int SEND = 0;
    private static final int WAIT = 1;
    private static final int RESPONSE = 2;
    private static final int CUSTOM = 3;

    private static final int ENDS_WITH = 0;
    private static final int REGEX = 1;
    private static final int CONTAINS = 2;

    private final List<Step> steps = new ArrayList<>();
    private int index = 0;
    /**
     * Transcript length when the current step was handed out to be written.
     */
    private int stepStart = 0;
    /**
     * Transcript length when the last send or wait step was handed out: a response's output
     * starts there.
     */
    private int outputStart = 0;

    public static CmdExecutor aCmd() {
        return new CmdExecutor();
    }

    private static class Step {
        int type;
        CmdRequest request = new CmdRequest();
        int condition = -1;
        String text;
        Pattern pattern;
        CmdActor actor;

        Step(int type) {
            this.type = type;
        }

        /**
         * A response with no condition holds on any output.
         */
        boolean holds(String output) {
            switch (condition) {
                case ENDS_WITH:
                    return output.trim().endsWith(text);
                case REGEX:
                    return pattern.matcher(output).find();
                case CONTAINS:
                    return output.contains(text);
                default:
                    return output.length() > 0;
            }
        }
    }

    private CmdExecutor add(Step step) {
        steps.add(step);
        return this;
    }

    private Step last(int type) {
        if (steps.isEmpty() || steps.get(steps.size() - 1).type != type) {
            throw new IllegalStateException("A condition must follow response()");
        }
        return steps.get(steps.size() - 1);
    }

    @Override
    public CmdExecutor send(String cmd) {
        Step step = new Step(SEND);
        step.request.setCmd(cmd);
        return add(step);
    }

    @Override
    public CmdExecutor send(byte[] data) {
        Step step = new Step(SEND);
        step.request.setData(data);
        return add(step);
    }

    /**
     * An empty line.
     */
    @Override
    public CmdExecutor enter() {
        return send("");
    }

    /**
     * The break character alone, without a newline.
     */
    @Override
    public CmdExecutor ctrlBreak() {
        return send(new byte[]{0x03});
    }

    /**
     * Lengthens the pause after the send just before it; anywhere else it is a pause of its own.
     */
    @Override
    public CmdExecutor wait(int ms) {
        if (!steps.isEmpty() && steps.get(steps.size() - 1).type == SEND) {
            steps.get(steps.size() - 1).request.setWait(ms);
            return this;
        }
        Step step = new Step(WAIT);
        step.request.setWait(ms);
        return add(step);
    }

    @Override
    public CmdExecutor response() {
        return add(new Step(RESPONSE));
    }

    /**
     * The output, trimmed, ends with text.
     */
    @Override
    public CmdExecutor ew(String text) {
        Step step = last(RESPONSE);
        step.condition = ENDS_WITH;
        step.text = text;
        return this;
    }

    /**
     * The pattern is found in the output.
     */
    @Override
    public CmdExecutor regex(String regex) {
        Step step = last(RESPONSE);
        step.condition = REGEX;
        step.pattern = Pattern.compile(regex);
        return this;
    }

    /**
     * The output contains text.
     */
    @Override
    public CmdExecutor con(String text) {
        Step step = last(RESPONSE);
        step.condition = CONTAINS;
        step.text = text;
        return this;
    }

    @Override
    public CmdExecutor custom(CmdActor actor) {
        Step step = new Step(CUSTOM);
        step.actor = actor;
        return add(step);
    }

    /**
     * Starts the chain as UsbCommander's task, replacing any running one.
     */
    @Override
    public void consume(ResultCallBack callBack) {
        restart(0);
        UsbCommander.I.execute(this, callBack);
    }

    private void restart(int transcriptLength) {
        index = 0;
        stepStart = transcriptLength;
        outputStart = transcriptLength;
    }

    /**
     * Called twice per step by UsbCommander, so it only reads.
     */
    @Override
    public CmdRequest getCmd() {
        return index < steps.size() ? steps.get(index).request : new CmdRequest();
    }

    @Override
    public CmdActor doNext(CmdActor lastCmdActor, String data) {
        int length = data.length();
        if (index < steps.size() && steps.get(index).type != CUSTOM) {
            Step step = steps.get(index);
            if (step.type == RESPONSE) {
                if (!step.holds(data.substring(Math.min(outputStart, length)))) {
                    return this;
                }
            } else {
                outputStart = stepStart;
            }
            index++;
        }
        while (index < steps.size() && steps.get(index).type == CUSTOM) {
            CmdActor next = steps.get(index).actor.doNext(this, data);
            index++;
            if (next != null) {
                if (next instanceof CmdExecutor) {
                    ((CmdExecutor) next).restart(length);
                }
                return next;
            }
        }
        stepStart = length;
        return index < steps.size() ? this : null;
    }
}
