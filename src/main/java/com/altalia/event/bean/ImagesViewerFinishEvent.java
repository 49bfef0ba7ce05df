package com.altalia.event.bean;

/**
 * EventBus event posted when the image viewer (or the video adder) closes.
 */
public class ImagesViewerFinishEvent {
}
