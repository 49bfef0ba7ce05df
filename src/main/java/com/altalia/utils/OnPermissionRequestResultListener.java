/*
 * Callback carrying a single flag for whether a requested permission was granted.
 */
package com.altalia.utils;

public interface OnPermissionRequestResultListener {

    void onPermissionRequestResult(boolean granted);
}
