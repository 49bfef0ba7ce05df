package com.altalia.event.bean;

/**
 * EventBus event posted after the user signs in.
 */
public class LoginSuccessEvent {
}
