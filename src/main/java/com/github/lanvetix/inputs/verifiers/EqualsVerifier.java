/*
 * Compares case-sensitively against the loader's value, which is fetched again on every check. A
 * null value always fails, even when the loader also returns null. With "abc" loaded, "abc" passes
 * and "ABC" fails.
 */
package com.github.lanvetix.inputs.verifiers;

import com.github.lanvetix.inputs.Loader1A;
import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a value equal to the one the loader gives at check time (e.g. a repeated password).
 */
public class EqualsVerifier implements Verifier {
    private final Loader1A<String> loader;

    public EqualsVerifier(Loader1A<String> loader) {
        this.loader = loader;
    }

    @Override
    public boolean perform(String value) {
        return value != null && value.equals(loader.load());
    }
}
