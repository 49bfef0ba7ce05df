/*
 * Null fails. Otherwise the value passes if either PhoneVerifier.PHONE or EmailVerifier.EMAIL
 * matches all of it, so "13812345678" passes.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a value that is a mobile number or an e-mail address.
 */
public class EmailPhoneVerifier implements Verifier {
    @Override
    public boolean perform(String value) {
        return value != null && (value.matches(PhoneVerifier.PHONE) || value.matches(EmailVerifier.EMAIL));
    }
}
