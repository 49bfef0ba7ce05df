/*
 * The whole value must be exactly six digits. "123456" passes, while "12345", "1234567" and null
 * fail.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a fund password of 6 digits.
 */
public class FundPwdVerifier implements Verifier {
    @Override
    public boolean perform(String value) {
        return value != null && value.matches("^\\d{6}$");
    }
}
