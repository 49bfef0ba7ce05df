package com.altalia.event.bean;

/**
 * EventBus event posted after a post is published.
 */
public class PublishDynamicsEvent {
}
