package com.altalia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;
import com.altalia.response.bean.LoginData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The last registration step logs the new user in and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class RegisterFinishActivityTest {

    @Test
    public void aRegisteredUserIsLoggedIn() {
        FangApp app = (FangApp) RuntimeEnvironment.getApplication();
        UserHelper.getInstance().clearCurrentUserInfo(app);
        Intent start = new Intent(app, RegisterFinishActivity.class)
                .putExtra("phone_num", "13800000009").putExtra("verification_code", "1234");
        RegisterFinishActivity finish = Robolectric.buildActivity(RegisterFinishActivity.class, start).setup().get();
        LoginData data = new Gson().fromJson("{\"id\":\"u-9\",\"tel\":\"13800000009\"}", LoginData.class);

        finish.onRegisterResult(null, data);

        assertEquals("13800000009", UserHelper.getInstance().getUserDbData().getTel());
        assertTrue(finish.isFinishing());
    }
}
