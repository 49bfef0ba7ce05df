/*
 * Checks that UserHelper keeps the signed-in user as one row of the UserDbDataDao table, reached
 * through the application. The tests save with updateUserInfo and inspect the table directly. They
 * then reload the helper with initUserData and read its user, token and flags back. tearDown
 * clears the singleton's user, so no row carries into the next test.
 */
package com.altalia.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.bean.UserDbDataDao;
import com.altalia.other.app.FangApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The signed-in user is one row of the greenDAO user table: saved, replaced in place, read back at start, cleared at logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class UserHelperTest {

    @After
    public void tearDown() {
        // UserHelper is a single instance for the JVM, so without this its user would outlive the
        // test.
        UserHelper.getInstance().clearCurrentUserInfo(app());
    }

    private static FangApp app() {
        return (FangApp) RuntimeEnvironment.getApplication();
    }

    /**
     * The token is "token-" plus the id, so "u2" gives the "token-u2" asserted below; signInStatus
     * 0 later reads as not signed.
     */
    private static UserDbData user(String userId, String nickName) {
        UserDbData data = new UserDbData();
        data.setUserId(userId);
        data.setNickName(nickName);
        data.setToken("token-" + userId);
        data.setIsrv(1);
        data.setSignInStatus(0);
        data.setSell_know(true);
        return data;
    }

    @Test
    public void savedUserIsOneRowThatIsUpdatedAndReadBack() {
        UserHelper helper = UserHelper.getInstance();
        helper.updateUserInfo(app(), user("u1", "first"));
        // A second save with a different user id still leaves one row, and that row holds u2:
        // saving replaces rather than adds.
        helper.updateUserInfo(app(), user("u2", "second"));

        List<UserDbData> rows = app().getUserDbDataDao().queryBuilder()
                .where(UserDbDataDao.Properties.UserId.eq("u2")).list();
        assertEquals(1, rows.size());
        assertEquals(1, app().getUserDbDataDao().count());

        // a fresh start reads the stored row back
        app().getUserDbDataDao().detachAll();
        helper.initUserData(app());
        UserDbData stored = helper.getUserDbData();
        assertEquals("second", stored.getNickName());
        assertEquals("token-u2", helper.getUserToken());
        assertEquals(Integer.valueOf(1), stored.getIsrv());
        assertEquals(Boolean.TRUE, stored.getSell_know());
        assertFalse(helper.isSign());
        assertTrue(helper.isUserLogin());
    }

    @Test
    public void clearingTheUserEmptiesTheTable() {
        UserHelper helper = UserHelper.getInstance();
        helper.updateUserInfo(app(), user("u3", "third"));
        helper.clearCurrentUserInfo(app());

        assertEquals(0, app().getUserDbDataDao().count());
        // With the table empty, initUserData leaves no user, and isUserLogin turns false.
        helper.initUserData(app());
        assertNull(helper.getUserDbData());
        assertFalse(helper.isUserLogin());
    }
}
