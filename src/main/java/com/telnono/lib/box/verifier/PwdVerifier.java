/*
 * The lookaheads need a digit and a letter somewhere, then the whole value must be 8 to 20
 * non-blank characters. "abc12345" passes, while "abcdefgh" and "abc 1234" fail.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a login password of 8-20 characters with at least one digit and one letter; other symbols are allowed, blanks are not.
 */
public class PwdVerifier implements Verifier {
    @Override
    public boolean perform(String value) {
        return value != null && value.matches("^(?=.*[0-9])(?=.*[A-Za-z])\\S{8,20}$");
    }
}
