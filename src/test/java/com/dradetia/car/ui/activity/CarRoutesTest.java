package com.dradetia.car.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.lib.RConfig;
import com.telnono.lib.router.RouterRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarRoutesTest {

    @Test
    public void campTabAndDiscussRoutesGiveTheirFragmentsWithTheArguments() {
        RouterRegister.init(RuntimeEnvironment.getApplication());

        Object camp = ARouter.getInstance().build(RConfig.CAR_FRAGMENT_CAMP).withString("city", "北京市").navigation();
        // the camp tab that MainActivity adds
        assertEquals("com.dradetia.car.ui.fragment.CampMainFragment", camp == null ? null : camp.getClass().getName());
        assertEquals("北京市", ((Fragment) camp).getArguments().getString("city"));

        Object discuss = ARouter.getInstance().build("/car/discuss")
                .withString("id", "42").withString("postId", "7").withBoolean("isCamp", true)
                .navigation();
        assertTrue(String.valueOf(discuss), discuss instanceof DiscussBSDFragment);
        DiscussBSDFragment sheet = (DiscussBSDFragment) discuss;
        // what DiscussBSDFragment.initView does first: the generated syringe fills the fields
        ARouter.getInstance().inject(sheet);
        assertEquals("42", sheet.id);
        assertEquals("7", sheet.postId);
        assertTrue(sheet.isCamp);
    }
}
