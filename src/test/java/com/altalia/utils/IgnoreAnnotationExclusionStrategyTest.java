/*
 * Checks that a Gson built with IgnoreAnnotationExclusionStrategy writes Message's plain field but
 * drops the field marked @IgnoreAnnotation.
 */
package com.altalia.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** A private letter's request leaves out the fields marked @IgnoreAnnotation (what stays on the phone). */
public class IgnoreAnnotationExclusionStrategyTest {

    static class Message {
        String text = "hi";
        @IgnoreAnnotation
        String localPath = "/sdcard/a.jpg";
    }

    @Test
    public void gsonLeavesOutAnnotatedFields() {
        Gson gson = new GsonBuilder().setExclusionStrategies(new IgnoreAnnotationExclusionStrategy()).create();
        // Both fields hold values, so a missing localPath can only come from the strategy.
        assertEquals("{\"text\":\"hi\"}", gson.toJson(new Message()));
    }
}
