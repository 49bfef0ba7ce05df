/*
 * Callback read on every check, so the value is never captured early.
 */
package com.github.lanvetix.inputs;

/**
 * Supplies a value at the moment it is needed, e.g. the current text of another field.
 */
public interface Loader1A<T> {
    T load();
}
