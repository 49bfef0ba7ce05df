/*
 * Router-provided contract for logging the user out, with or without a message.
 */
package com.telnono.lib.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LogoutProvider extends IProvider {
    void logout();
    void logout(String msg);
}
