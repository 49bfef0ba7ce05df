package com.altalia.other.framework.eventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the MVP/MVC bases on the default EventBus, once each, and tells their handlers which
 * events were posted sticky.
 */
public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /** Whether the event is the one the bus holds as sticky for its class, i.e. it was posted sticky. */
    public static boolean isPostedSticky(Object event) {
        return EventBus.getDefault().getStickyEvent(event.getClass()) == event;
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
