/*
 * Wraps a UserDbData reference, the same record type that UserHelper caches.
 */
package com.altalia.eb.bean;

import com.altalia.db.bean.UserDbData;

public final class UserLoginChangedEBData {
	public UserDbData userDbData;
}
