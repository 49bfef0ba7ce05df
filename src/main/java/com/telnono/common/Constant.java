/*
 * Exposes one shared key string as a public static constant.
 */
package com.telnono.common;

public class Constant {

    /**
     * A compile-time constant, so classes that use it copy its value in when they are compiled.
     */
    public static final String privateKey="YOUR_PRIVATE_KEY";
}
