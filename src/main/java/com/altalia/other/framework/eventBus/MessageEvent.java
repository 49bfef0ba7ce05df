/*
 * Both fields are final and set only in the constructor; T spares receivers a cast when reading
 * data.
 */
package com.altalia.other.framework.eventBus;

/**
 * The event the MVP/MVC bases receive on EventBus: a code saying what happened and its data.
 */
public class MessageEvent<T> {
    private final int code;
    private final T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
