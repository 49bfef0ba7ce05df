/*
 * Holds one public list of strings, which is null unless the poster assigns it.
 */
package com.altalia.event.bean;

import java.util.ArrayList;

/**
 * EventBus event posted with the images picked in the image picker.
 */
public class ImageSelectedEvent {

    public ArrayList<String> images;
}
