package com.altalia.eventbus.event;

/**
 * EventBus event: scroll the home list back to its top.
 */
public class ScrollTopEvent {
}
