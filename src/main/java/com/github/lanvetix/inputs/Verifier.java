package com.github.lanvetix.inputs;

/**
 * One rule an input value must pass.
 */
public interface Verifier {

    /**
     * @return true when the value passes the rule
     */
    boolean perform(String value);
}
