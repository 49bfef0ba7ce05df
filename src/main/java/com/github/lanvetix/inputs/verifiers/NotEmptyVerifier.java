/*
 * trim strips leading and trailing whitespace, so "  " fails, " a " passes, and null fails.
 */
package com.github.lanvetix.inputs.verifiers;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a value that holds more than blanks.
 */
public class NotEmptyVerifier implements Verifier {
    @Override
    public boolean perform(String value) {
        return value != null && value.trim().length() > 0;
    }
}
