/*
 * Matches the whole value against EMAIL, and null fails.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes an e-mail address: name@domain with at least one dot in the domain.
 */
public class EmailVerifier implements Verifier {
    static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    @Override
    public boolean perform(String value) {
        return value != null && value.matches(EMAIL);
    }
}
