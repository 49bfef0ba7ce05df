package com.telnono.lib.router.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.lib.router.RouterRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogoutProviderRouteTest {

    @Test
    public void providerResolvesByItsInterfaceWithItsMembersInjected() {
        RouterRegister.init(RuntimeEnvironment.getApplication());

        // what ExceptionUtil does on a LogoutException
        LogoutProvider provider = ARouter.getInstance().navigation(LogoutProvider.class);
        assertTrue(String.valueOf(provider), provider instanceof LogoutProviderImpl);
        assertNotNull(((LogoutProviderImpl) provider).userViewModel);
    }
}
