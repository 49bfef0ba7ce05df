/*
 * Checked exception whose only constructor requires a message, handed to Exception.
 */
package com.telnono.lib.box.exception;

public class ToastException extends Exception {
    public ToastException(String message) {
        super(message);
    }
}
