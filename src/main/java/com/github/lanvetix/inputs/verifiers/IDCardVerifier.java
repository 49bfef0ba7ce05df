/*
 * Checks the format with two patterns. For 18-character input, it multiplies each of the first 17
 * digits by its weight, adds the products, and compares the last character with the check
 * character that the sum modulo 11 selects.
 */
package com.github.lanvetix.inputs.verifiers;

import com.github.lanvetix.inputs.Verifier;

/**
 * Passes a mainland resident identity number: 15 digits (first generation), or 17 digits and a
 * check character (0-9 or X) that matches the ISO 7064 MOD 11-2 sum of the 17 digits.
 */
public class IDCardVerifier implements Verifier {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    @Override
    public boolean perform(String value) {
        if (value == null) {
            return false;
        }
        // 15-digit numbers pass on format alone, with no check digit.
        if (value.matches("\\d{15}")) {
            return true;
        }
        if (!value.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (value.charAt(i) - '0') * WEIGHTS[i];
        }
        // A lower-case x counts as X. For example, seventeen 1s sum to the weights' total of 100,
        // and 100 % 11 is 1, so the check character must be 0.
        return Character.toUpperCase(value.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
