/*
 * Wraps the default EventBus. register checks isRegistered first, so calling it twice for one
 * subscriber doesn't throw; unregister has no such check.
 */
package com.cyreto.compass.znzlibray.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on the default EventBus, once each.
 */
public class EventManager {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
