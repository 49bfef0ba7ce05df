/*
 * Combines the logout and CheckUpdateInter callbacks, declaring none of its own.
 */
package com.altalia.mvp.inter;

public interface SettingsInter extends LoginOutInter, CheckUpdateInter {
}
