/*
 * The whole value must be 4 to 6 digits. "1234" and "123456" pass, while "123" and null fail.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes an SMS verification code of 4-6 digits.
 */
public class SmsCodeVerifier implements Verifier {
    @Override
    public boolean perform(String value) {
        return value != null && value.matches("^\\d{4,6}$");
    }
}
