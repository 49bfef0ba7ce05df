package com.altalia.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.response.bean.PrivacySettingsData;
import com.altalia.response.bean.TokenData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screens the mine tab opens, and the phone/password change steps they lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class SettingsScreensTest {
    private FangApp app;

    @Before
    public void logIn() {
        app = (FangApp) RuntimeEnvironment.getApplication();
        UserDbData user = new UserDbData();
        user.setUserId("u-7");
        user.setTel("13800000002");
        UserHelper.getInstance().updateUserInfo(app, user);
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) app).getNextStartedActivity();
    }

    @Test
    public void settingsOpensPrivacyAndAccountSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.settings_privacy_textView).performClick();
        assertEquals(PrivacySettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void accountSettingsStartsThePasswordChangeAtTheFirstStep() {
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.account_settings_password_textView).performClick();
        Intent next = nextStarted();
        assertEquals(BindingPhoneFirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(BindingPhoneFirstActivity.IS_MODIFY_PASSWORD_EXTRA, false));
    }

    @Test
    public void aCheckedCodeOpensThePasswordScreenWithItsToken() {
        Intent start = new Intent(app, BindingPhoneSecondActivity.class)
                .putExtra(BindingPhoneFirstActivity.IS_MODIFY_PASSWORD_EXTRA, true);
        BindingPhoneSecondActivity second = Robolectric.buildActivity(BindingPhoneSecondActivity.class, start).setup().get();
        CommonResponse<TokenData> checked = new Gson().fromJson("{\"code\":200,\"data\":{\"uuid\":\"t-1\"}}",
                new TypeToken<CommonResponse<TokenData>>() { }.getType());

        second.onCheckCodeResult(checked, true);

        Intent next = nextStarted();
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t-1", next.getStringExtra("verification_code"));
    }

    @Test
    public void privacySettingsTicksTheServersChoice() {
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        CommonResponse<PrivacySettingsData> got = new Gson().fromJson("{\"code\":200,\"data\":{\"receive_with\":\"2\"}}",
                new TypeToken<CommonResponse<PrivacySettingsData>>() { }.getType());

        privacy.onGetPrivacySettingsResult(got);

        RecyclerView list = privacy.findViewById(R.id.common_recyclerView);
        PrivacySettingsActivity.PrivacyData last = ((com.altalia.base.adapter.BaseRecyclerAdapter<PrivacySettingsActivity.PrivacyData, ?>) list.getAdapter()).getItem(2);
        assertTrue(last.isChoice);
    }

    @Test
    public void loggingOutDropsTheUser() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onLoginOutResult(null);
        assertNull(UserHelper.getInstance().getUserDbData());
        assertTrue(settings.isFinishing());
    }
}
