package com.cyreto.compass.znzlibray.eventbus;

/**
 * Base of the EventBus events: each carries an int type.
 */
public class BaseEvent {
    protected int type;

    public BaseEvent(int type) {
        this.type = type;
    }
}
