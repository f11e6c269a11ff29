/*
 * An event that carries only an integer type, passed on to BaseEvent.
 */
package com.cyreto.compass.xiaoyuan.event;

import com.cyreto.compass.znzlibray.eventbus.BaseEvent;

public class EventPay extends BaseEvent {

    public EventPay(int type) {
        super(type);
    }

}
