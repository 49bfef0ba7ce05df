// Stand-in for the Hyphenate (Easemob) IM SDK's error codes: only the code the app reads.
package com.hyphenate;

public class EMError {
    /** Sign-in asked for while this client is already signed in. */
    public static final int USER_ALREADY_LOGIN = 200;
}
