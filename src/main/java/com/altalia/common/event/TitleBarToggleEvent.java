package com.altalia.common.event;

/**
 * EventBus event: a tap on the image viewer's picture shows or hides its title bar.
 */
public class TitleBarToggleEvent {
}
