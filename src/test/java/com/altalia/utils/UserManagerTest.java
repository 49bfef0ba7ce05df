package com.altalia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login state the screens read: what is stored at start is the user, nothing stored is logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class UserManagerTest {
    private FangApp app;

    @Before
    public void setUp() {
        app = (FangApp) RuntimeEnvironment.getApplication();
        UserHelper.getInstance().clearCurrentUserInfo(app);
    }

    @Test
    public void startLoadsTheStoredUser() {
        UserDbData stored = new UserDbData();
        stored.setId(1L);
        stored.setUserId("u-42");
        app.getUserDbDataDao().insert(stored);

        UserManager.getInstance().init(app);

        assertEquals("u-42", UserManager.getInstance().getUserId());
    }

    @Test
    public void nothingStoredMeansLoggedOut() {
        UserManager.getInstance().init(app);

        assertNull(UserManager.getInstance().getUserId());
    }
}
