package com.felhr.serialportexample;

/**
 * The fluent calls that build a chain of steps; consume starts it.
 */
public interface CmdConsumer {

    CmdConsumer send(String cmd);

    CmdConsumer send(byte[] data);

    CmdConsumer enter();

    CmdConsumer ctrlBreak();

    CmdConsumer wait(int ms);

    CmdConsumer response();

    CmdConsumer ew(String text);

    CmdConsumer regex(String regex);

    CmdConsumer con(String text);

    CmdConsumer custom(CmdActor actor);

    void consume(ResultCallBack callBack);
}
