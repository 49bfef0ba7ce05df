/*
 * After logout removes both keys, SPUtil reads of them fall back to the caller's default, which is
 * how the absence of a signed-in user shows up.
 */
package com.telnono.lib.model.room;

import com.telnono.common.util.SPUtil;

/**
 * The lib's view of the signed-in user: the token and user id that LibService puts on every
 * request ("Authorization", "id" in SPUtil).
 */
public class UserViewModel {

    public static final String KEY_AUTHORIZATION = "Authorization";
    public static final String KEY_ID = "id";

    /**
     * Forgets the signed-in user.
     */
    public void logout() {
        SPUtil.remove(KEY_AUTHORIZATION);
        SPUtil.remove(KEY_ID);
    }
}
