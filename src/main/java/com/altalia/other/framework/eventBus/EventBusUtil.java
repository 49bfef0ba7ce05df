/*
 * Checks isRegistered in both directions, so a repeated register or unregister does nothing
 * instead of reaching EventBus a second time.
 */
package com.altalia.other.framework.eventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the MVP/MVC bases on the default EventBus, once each.
 */
public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus throws here if the subscriber has no @Subscribe method.
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
