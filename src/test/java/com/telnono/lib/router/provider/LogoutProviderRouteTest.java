/*
 * Looks up LogoutProvider by its interface through ARouter and checks that the result is
 * LogoutProviderImpl with userViewModel already set, so both the route and the field injection
 * work under Robolectric.
 */
package com.telnono.lib.router.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start registers the router's providers: what ExceptionUtil does on a LogoutException resolves. */
@RunWith(RobolectricTestRunner.class)
public class LogoutProviderRouteTest {

    @Test
    public void providerResolvesByItsInterfaceWithItsMembersInjected() {
        LogoutProvider provider = ARouter.getInstance().navigation(LogoutProvider.class);
        assertTrue(String.valueOf(provider), provider instanceof LogoutProviderImpl);
        assertNotNull(((LogoutProviderImpl) provider).userViewModel);
    }
}
