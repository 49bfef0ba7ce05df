/*
 * Robolectric test of the login gate in BaseActivity. It clears the stored user, builds a minimal
 * subclass, and checks that canShowLoginPage reports true and starts LoginActivity, read from the
 * application's shadow.
 */
package com.altalia.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screens that need a user ask canShowLoginPage first: logged out it opens the login page and stops them (logged in, the mine tab's test goes on through it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class BaseActivityTest {

    /**
     * Returns 0 for its layout and leaves both init hooks empty, so only BaseActivity's own
     * behaviour runs.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        public int getLayoutContentId() {
            return 0;
        }

        @Override
        public void initData() {
        }

        @Override
        public void initView() {
        }
    }

    private FangApp app;

    @Before
    public void setUp() {
        app = (FangApp) RuntimeEnvironment.getApplication();
        // Clearing the current user before each test makes the activity start logged out.
        UserHelper.getInstance().clearCurrentUserInfo(app);
    }

    @Test
    public void loggedOutOpensTheLoginPage() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();

        assertTrue(activity.canShowLoginPage());

        // The login start is read from the application's shadow.
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        assertEquals("com.altalia.user.LoginActivity", next.getComponent().getClassName());
    }
}
