/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package com.telnono.lib.box.exception;

public class LogoutException extends Exception {
    public LogoutException() {
    }

    public LogoutException(String message) {
        super(message);
    }
}
