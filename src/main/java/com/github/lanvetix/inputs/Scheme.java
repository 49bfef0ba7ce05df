/*
 * Pairs a Verifier with a message. msg sets the message and returns the same Scheme for chaining,
 * perform only forwards to the verifier, and getMessage returns null until msg runs.
 */
package com.github.lanvetix.inputs;

/**
 * A verifier with the message shown when a value fails it.
 */
public class Scheme {

    public final Verifier verifier;
    private String message;

    public Scheme(Verifier verifier) {
        this.verifier = verifier;
    }

    public Scheme msg(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    /**
     * @return true when the value passes this scheme's verifier
     */
    public boolean perform(String value) {
        return verifier.perform(value);
    }
}
