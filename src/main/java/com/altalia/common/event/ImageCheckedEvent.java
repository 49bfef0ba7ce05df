/*
 * Plain carrier; its fields stay null and false unless the sender sets them.
 */
package com.altalia.common.event;

/**
 * EventBus event: an image was checked or unchecked in the image viewer.
 */
public class ImageCheckedEvent {
    public String imageUrl;
    public boolean checked;
}
