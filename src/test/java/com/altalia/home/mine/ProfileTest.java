/*
 * Runs the profile and account screens against the server that StandIn queries and checks each
 * change both on screen and in the server's records. Each test logs in, builds its first screen
 * with Robolectric, and takes the activities it starts with StandIn.follow. me reads the logged-in
 * user's record from User/User/find with the token held at call time, so it describes whoever
 * logged in last. The hook before each test calls StandIn.readCodes; later, codes are taken from
 * StandIn.code.
 */
package com.altalia.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.mvp.presenter.BindWeChatPresenter;
import com.altalia.request.bean.BindRequestBean;
import com.altalia.user.StandIn;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the profile (nickname, gender, birthday, city), a changed phone, a refused WeChat bind, closing the account, feedback, the privacy switch. */
@RunWith(StandInServerRunner.class)
public class ProfileTest {

    @Before
    public void listen() {
        // Runs before every test, ahead of any login or screen, so codes sent during the test can
        // be read back.
        StandIn.readCodes();
    }

    private static JsonObject me() throws Exception {
        // Only the response's data object is returned; the token is read on each call, so after a
        // new logIn it reflects the new user.
        return StandIn.get("User/User/find", UserHelper.getInstance().getUserToken()).getAsJsonObject("data");
    }

    /**
     * Sets the text directly, without key events; the view must be an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String hint(Activity screen, int id) {
        // String.valueOf turns a missing hint into "null" instead of throwing, so the comparison
        // fails with a readable message.
        return String.valueOf(((EditText) screen.findViewById(id)).getHint());
    }

    private static void waitForNext(Activity screen) throws InterruptedException {
        // peek leaves the started intent queued, so the StandIn.follow that comes next can still
        // take it.
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void theProfileTakesANicknameGenderBirthdayAndCity() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        UserDbData user = UserHelper.getInstance().getUserDbData();
        // The page's texts must come in exactly this order: the title, then each label followed by
        // its value from the local user, with gender shown as the women string for this account.
        assertEquals(Arrays.asList(profile.getString(R.string.settings_personal_info_str), "头像",
                "昵称", user.getNickName(), "性别", profile.getString(R.string.women_str),
                "生日", user.getBirthday(), "城市", user.getCity()), Screens.texts(profile));
        // Window coordinates: the title bar's bottom edge must not reach below the avatar row's
        // top.
        assertTrue(bottom(profile, R.id.title_layout_title_textView) <= top(profile, R.id.personal_info_avatar_layout));
        Screens.pastTheTapGuard();

        // The nickname is edited on NickNameActivity, which is saved with the title's right text
        // and finishes itself.
        profile.findViewById(R.id.personal_info_nickName_textView).performClick();
        NickNameActivity nick = StandIn.follow(profile, NickNameActivity.class);
        assertEquals(nick.getString(R.string.input_nick_name_hint_str), hint(nick, R.id.nick_name_editText));
        type(nick, R.id.nick_name_editText, "Lin on the road");
        nick.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(nick::isFinishing);
        // Robolectric does not pass results between separately built activities, so the started
        // intent, result code and result intent are handed to the profile by hand.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        // The typed "Lin on the road" comes back as "Linontheroad": the spaces are gone by the
        // time it is shown, and the server record checked below holds the same value.
        assertEquals("Linontheroad", ((TextView) profile.findViewById(R.id.personal_info_nickName_textView)).getText().toString());

        Screens.pastTheTapGuard();
        profile.findViewById(R.id.personal_info_sex_textView).performClick();
        // Picks the man entry in the gender dialog; settle lets the change go out before the next
        // tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_man_textView).performClick();
        Screens.settle();

        Screens.pastTheTapGuard();
        profile.findViewById(R.id.personal_info_birthday_textView).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1990, 4, 12) is 12 May, which the server later
        // holds as "1990-05-12".
        date.updateDate(1990, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();

        Screens.pastTheTapGuard();
        profile.findViewById(R.id.personal_info_location_textView).performClick();
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first city is read before it is clicked, so the check does not depend on which
        // cities the dialog offers.
        String city = cities.getListView().getAdapter().getItem(0).toString();
        shadowOf(cities).clickOnItem(0);
        // Polls the server until its city matches; a failed request counts as not yet rather than
        // ending the wait.
        Screens.waitFor(() -> {
            try {
                return city.equals(me().get("city").getAsString());
            } catch (Exception e) {
                return false;
            }
        });

        // The server record after all four edits; sex "1" goes with the man choice, and the shown
        // text below must read the man string.
        JsonObject held = me();
        assertEquals("Linontheroad", held.get("nickname").getAsString());
        assertEquals("1", held.get("sex").getAsString());
        assertEquals("1990-05-12", held.get("birthday").getAsString());
        assertEquals(city, held.get("city").getAsString());
        assertEquals(profile.getString(R.string.man_str), ((TextView) profile.findViewById(R.id.personal_info_sex_textView)).getText().toString());
        // A freshly built profile shows the new city, so the value outlives the screen that set
        // it.
        PersonalInfoActivity reopened = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals(city, ((TextView) reopened.findViewById(R.id.personal_info_location_textView)).getText().toString());
    }

    private static int top(Activity screen, int id) {
        // getLocationInWindow fills x and then y, so index 1 is the top edge in window pixels.
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(Activity screen, int id) {
        // Bottom is the top plus the view's laid-out height, in the same window pixels.
        return top(screen, id) + screen.findViewById(id).getHeight();
    }

    @Test
    public void aWechatAccountThatAnotherUserHoldsIsRefusedAndTheRowStays() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        // The first user binds the unionid directly on the server, so the second user's attempt on
        // the same id has to be refused.
        StandIn.post("user/accountBangWechat", "unionid=wx-union-held", UserHelper.getInstance().getUserToken());
        Screens.logIn("13800000001", "camper2024");
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        TextView row = account.findViewById(R.id.account_settings_wechat_textView);
        assertEquals(account.getString(R.string.bind_wechat_str), row.getText().toString());

        // what the screen's WeChat sign-in hands its presenter (the sign-in service is not here)
        BindRequestBean wechat = new BindRequestBean();
        wechat.setUnionid("wx-union-held");
        // mPresenter is declared on MVPBaseActivity, so reflection reaches it there; the cast
        // expects this screen's presenter to be a BindWeChatPresenter.
        Field presenter = MVPBaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((BindWeChatPresenter) presenter.get(account)).bindWeChat(wechat);
        // Any toast ends the wait; its text is checked next to be the refusal.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
        // After the refusal the row keeps the bind label and the server's is_wx for this user
        // stays "0".
        assertEquals(account.getString(R.string.bind_wechat_str), row.getText().toString());
        assertEquals("0", me().get("is_wx").getAsString());
    }

    @Test
    public void thePhoneIsChangedAfterCodesToTheOldAndTheNewPhone() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        account.findViewById(R.id.account_settings_phone_layout).performClick();
        BindingPhoneFirstActivity first = StandIn.follow(account, BindingPhoneFirstActivity.class);
        first.findViewById(R.id.binding_phone_first_finish_button).performClick();
        // The next screen is waited for rather than followed at once, since it may start only
        // after the click returns.
        waitForNext(first);
        BindingPhoneSecondActivity second = StandIn.follow(first, BindingPhoneSecondActivity.class);
        type(second, R.id.binding_phone_second_code_editText, StandIn.code("13800000003"));
        second.findViewById(R.id.binding_phone_second_next_button).performClick();
        waitForNext(second);

        BindingNewPhoneActivity fresh = StandIn.follow(second, BindingNewPhoneActivity.class);
        assertEquals(fresh.getString(R.string.input_new_phone_hint_str), hint(fresh, R.id.binding_new_phone_phone_editText));
        assertEquals(fresh.getString(R.string.input_code_hint_str), hint(fresh, R.id.binding_new_phone_code_editText));
        type(fresh, R.id.binding_new_phone_phone_editText, "13900000033");
        fresh.findViewById(R.id.binding_new_phone_get_code_textView).performClick();
        // The new number's code is read only after get-code is tapped, so the wait polls
        // StandIn.code until it is non-null.
        Screens.waitFor(() -> StandIn.code("13900000033") != null);
        type(fresh, R.id.binding_new_phone_code_editText, StandIn.code("13900000033"));
        Screens.pastTheTapGuard();
        fresh.findViewById(R.id.binding_new_phone_finish_button).performClick();
        Screens.waitFor(fresh::isFinishing);

        assertTrue(fresh.isFinishing());
        // Both the server and the local user copy must carry the new number.
        assertEquals("13900000033", me().get("tel").getAsString());
        assertEquals("13900000033", UserHelper.getInstance().getUserDbData().getTel());
    }

    @Test
    public void closingTheAccountTakesTheRightCodeAfterAWrongOne() throws Exception {
        Screens.logIn("13800000004", "dealer4u");
        // The token is saved now because the local user is gone after closing (asserted below); it
        // is used at the end to query the server.
        String token = UserHelper.getInstance().getUserToken();
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        account.findViewById(R.id.account_settings_close_account_textView).performClick();
        CloseAccountActivity close = StandIn.follow(account, CloseAccountActivity.class);

        // Step 1's next loads the reasons; the wait covers their arrival from the server.
        close.findViewById(R.id.close_account_step1_next_textView).performClick();
        android.widget.LinearLayout reasons = close.findViewById(R.id.close_account_reason_layout);
        Screens.waitFor(() -> reasons.getChildCount() > 0);
        Screens.pastTheTapGuard();
        assertEquals(close.getString(R.string.close_account_reason_hint_str), hint(close, R.id.close_account_reason_editText));
        // A reason must be chosen before step 2's next, which then makes the step 3 layout
        // visible.
        reasons.getChildAt(0).performClick();
        close.findViewById(R.id.close_account_step2_next_textView).performClick();
        assertEquals(android.view.View.VISIBLE, close.findViewById(R.id.close_account_step3_layout).getVisibility());

        assertEquals(close.getString(R.string.input_code_hint_str), hint(close, R.id.verify_code_editText));
        close.findViewById(R.id.send_verify_code_textView).performClick();
        Screens.waitFor(() -> StandIn.code("13800000004") != null);
        String code = StandIn.code("13800000004");
        // A wrong code is built from the real one: "111111" when the real code is "000000",
        // otherwise "000000", so it never matches the sent code.
        type(close, R.id.verify_code_editText, code.equals("000000") ? "111111" : "000000");
        Screens.pastTheTapGuard();
        close.findViewById(R.id.confirm_close_account_textView).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The wrong code gives the error toast and leaves the screen open for a retry.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(close.isFinishing());

        // The sent code is typed into the same field, replacing the wrong one.
        type(close, R.id.verify_code_editText, code);
        Screens.pastTheTapGuard();
        close.findViewById(R.id.confirm_close_account_textView).performClick();
        Screens.waitFor(close::isFinishing);

        assertTrue(close.isFinishing());
        // Afterwards the local user is null, a find with the old token does not answer code 1, and
        // a password login for the closed account does not return 1.
        assertNull(UserHelper.getInstance().getUserDbData());
        assertTrue(StandIn.get("User/User/find", token).get("code").getAsInt() != 1);
        assertTrue(StandIn.passwordLogin("13800000004", "dealer4u") != 1);
    }

    @Test
    public void feedbackIsSentWithItsType() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        settings.findViewById(R.id.settings_feedback_textView).performClick();
        FeedBackActivity feedback = StandIn.follow(settings, FeedBackActivity.class);
        assertEquals(feedback.getString(R.string.feed_back_content_hint_str), hint(feedback, R.id.feed_back_content_editText));
        RadioGroup types = feedback.findViewById(R.id.feed_back_radioGroup);
        // The feedback types come from the server, so the group fills only after setup.
        Screens.waitFor(() -> types.getChildCount() > 0);
        // The last type is checked, and its tag is the value the server must store as type.
        android.widget.RadioButton last = (android.widget.RadioButton) types.getChildAt(types.getChildCount() - 1);
        last.setChecked(true);
        type(feedback, R.id.feed_back_content_editText, "The map does not load offline");
        feedback.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        // StandIn.table returns the feedback table as text; content and type are matched as JSON
        // fragments, and the whole table becomes the failure message.
        String held = StandIn.table("feedback");
        assertTrue(held, held.contains("\"content\":\"The map does not load offline\""));
        assertTrue(held, held.contains("\"type\":\"" + last.getTag() + "\""));
    }

    @Test
    public void thePrivacySwitchKeepsTheChosenRow() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        settings.findViewById(R.id.settings_privacy_textView).performClick();
        PrivacySettingsActivity privacy = StandIn.follow(settings, PrivacySettingsActivity.class);
        Screens.settle();
        Screens.layOut(privacy);
        RecyclerView rows = privacy.findViewById(R.id.common_recyclerView);
        // The privacy list shows three options once laid out.
        assertEquals(3, rows.getChildCount());

        // Tapping row 2 marks it; the wait ends when its check image shows.
        rows.getChildAt(2).performClick();
        Screens.waitFor(() -> rows.getChildAt(2).findViewById(R.id.privacy_settings_item_imageView).isShown());
        // Laid out again so isShown reflects the new marks.
        Screens.layOut(privacy);

        assertTrue(rows.getChildAt(2).findViewById(R.id.privacy_settings_item_imageView).isShown());
        // Only one row is marked: row 0 loses its image, and the server's receive_with reads "2"
        // after row 2 is chosen.
        assertFalse(rows.getChildAt(0).findViewById(R.id.privacy_settings_item_imageView).isShown());
        assertEquals("2", StandIn.get("easemob/setting/detail", UserHelper.getInstance().getUserToken())
                .getAsJsonObject("data").get("receive_with").getAsString());
    }
}
