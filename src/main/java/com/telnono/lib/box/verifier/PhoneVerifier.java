/*
 * Matches the whole value against PHONE, and null fails.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a mainland mobile number: 11 digits starting 13-19.
 */
public class PhoneVerifier implements Verifier {
    /**
     * Example: "13812345678" passes, while "12812345678" fails because its second digit is below
     * 3.
     */
    static final String PHONE = "^1[3-9]\\d{9}$";

    @Override
    public boolean perform(String value) {
        return value != null && value.matches(PHONE);
    }
}
