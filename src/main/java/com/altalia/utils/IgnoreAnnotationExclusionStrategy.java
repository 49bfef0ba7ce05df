/*
 * Gson exclusion rule that skips any class or field carrying IgnoreAnnotation, once registered on
 * a GsonBuilder as a serialization or deserialization strategy.
 */
package com.altalia.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * @描述 Gson忽略类中字段的策略类
 */

public class IgnoreAnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getAnnotation(IgnoreAnnotation.class) != null;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(IgnoreAnnotation.class) != null;
    }
}
