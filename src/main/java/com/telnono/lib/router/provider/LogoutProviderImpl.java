/*
 * ARouter reaches this provider by its path and calls init before handing it out. That call fills
 * userViewModel, which logout depends on. Posting to LiveEventBus lets screens react to the end of
 * the session and read the message.
 */
package com.telnono.lib.router.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.common.util.ToastUtil;
import com.telnono.lib.RxBusCode;
import com.telnono.lib.dagger.module.UserModule;
import com.telnono.lib.model.room.UserViewModel;

import javax.inject.Inject;

/**
 * Ends the session: forgets the signed-in user, shows the message if there is one and posts
 * RxBusCode.LOGOUT.
 */
@Route(path = "/lib/provider/logout")
public class LogoutProviderImpl implements LogoutProvider {

    @Inject
    UserViewModel userViewModel;

    @Override
    public void init(Context context) {
        // Injected by hand through Dagger's generated members injector, using UserModule's
        // provider, because ARouter rather than Dagger creates this object.
        LogoutProviderImpl_MembersInjector.create(new UserModule()::provideUserViewModel).injectMembers(this);
    }

    @Override
    public void logout() {
        logout(null);
    }

    @Override
    public void logout(String msg) {
        userViewModel.logout();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(msg);
        }
        // Posted even when msg is null or empty, so listeners get the event either way.
        LiveEventBus.get(RxBusCode.LOGOUT).post(msg);
    }
}
