/*
 * Passes only when Boolean.parseBoolean accepts the value, that is "true" in any letter case. Null
 * and any other text fail.
 */
package com.telnono.lib.box.verifier;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a checked box, whose input value is "true".
 */
public class CheckBoxVerifier implements Verifier {
    @Override
    public boolean perform(String value) {
        return Boolean.parseBoolean(value);
    }
}
