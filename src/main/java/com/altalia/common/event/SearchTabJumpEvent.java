/*
 * Single-field carrier; position is zero unless the sender sets it.
 */
package com.altalia.common.event;

/**
 * EventBus event: the search screen should switch to the tab at this position.
 */
public class SearchTabJumpEvent {
    public int position;
}
