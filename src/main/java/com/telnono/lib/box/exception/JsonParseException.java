/*
 * Checked exception for callers to catch or declare, with optional message.
 */
package com.telnono.lib.box.exception;

public class JsonParseException extends Exception {
    public JsonParseException() {
    }

    public JsonParseException(String message) {
        super(message);
    }
}
