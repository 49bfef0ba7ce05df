/*
 * Runs the password flows across chained screens. One path goes from LoginActivity through
 * ForgetPasswordActivity to ForgetPasswordFinishActivity. The other goes from SettingsActivity
 * through AccountSettingsActivity and the two phone-binding screens to ModifyPasswordActivity.
 * Each next screen comes from StandIn.follow on the screen before it. Where that start waits on a
 * server reply, the test first waits until peekNextStartedActivity is non-null. Results are
 * checked with StandIn.passwordLogin, which returns 1 for a password that logs in. A separate test
 * checks that retyping the phone during the countdown does not re-enable the code button.
 */
package com.altalia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;
import android.text.Spanned;

import com.altalia.home.mine.AccountSettingsActivity;
import com.altalia.home.mine.BindingPhoneFirstActivity;
import com.altalia.home.mine.BindingPhoneSecondActivity;
import com.altalia.home.mine.ModifyPasswordActivity;
import com.altalia.home.mine.SettingsActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.ui.utils.ClickSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a forgotten password reset from the login page; a password changed from the account settings. */
@RunWith(StandInServerRunner.class)
public class PasswordTest {

    @Before
    public void listen() {
        // Needed so StandIn.code can return the SMS codes sent during each test.
        StandIn.readCodes();
    }

    /**
     * Takes the screen as a parameter because each test moves across several activities.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String hint(android.app.Activity screen, int id) {
        return String.valueOf(((EditText) screen.findViewById(id)).getHint());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.pastTheTapGuard();
        TextView title = login.findViewById(R.id.login_title_textView);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickSpan.class)[0].onClick(title);
        // The title's ClickSpan switches to password mode, and then the right-hand title text is
        // tapped to open the forgotten-password screen.
        login.findViewById(R.id.common_title_right_textView).performClick();

        ForgetPasswordActivity forgot = StandIn.follow(login, ForgetPasswordActivity.class);
        assertEquals(forgot.getString(R.string.input_phone_hint_str), hint(forgot, R.id.phone_code_login_phone_editText));
        assertEquals(forgot.getString(R.string.input_code_hint_str), hint(forgot, R.id.phone_code_login_code_editText));
        type(forgot, R.id.phone_code_login_phone_editText, "13800000003");
        forgot.findViewById(R.id.phone_code_login_code_button).performClick();
        // The code request completes after the click, so the test waits until StandIn has a code
        // for 13800000003.
        Screens.waitFor(() -> StandIn.code("13800000003") != null);
        type(forgot, R.id.phone_code_login_code_editText, StandIn.code("13800000003"));
        Screens.pastTheTapGuard();
        forgot.findViewById(R.id.forget_password_next_button).performClick();
        // Next starts the finish screen only after the code has been checked.
        // peekNextStartedActivity leaves the intent queued, so StandIn.follow can still use it.
        Screens.waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        ForgetPasswordFinishActivity reset = StandIn.follow(forgot, ForgetPasswordFinishActivity.class);
        assertEquals(reset.getString(R.string.input_new_password_hint_str), hint(reset, R.id.forget_password_finish_editText));
        assertEquals(reset.getString(R.string.input_new_password_again_hint_str), hint(reset, R.id.forget_re_password_finish_editText));
        // Both fields get the same value. The reset must finish the screen.
        type(reset, R.id.forget_password_finish_editText, "newfire77");
        type(reset, R.id.forget_re_password_finish_editText, "newfire77");
        reset.findViewById(R.id.forget_password_finish_button).performClick();
        Screens.waitFor(reset::isFinishing);

        assertTrue(reset.isFinishing());
        assertEquals(1, StandIn.passwordLogin("13800000003", "newfire77"));
        // The old password, campfire1, must be refused after the reset, not just the new one
        // accepted.
        assertTrue(StandIn.passwordLogin("13800000003", "campfire1") != 1);
    }

    @Test
    public void editingThePhoneDuringTheCountdownKeepsTheCodeButtonOff() throws Exception {
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Screens.pastTheTapGuard();
        type(forgot, R.id.phone_code_login_phone_editText, "13800000002");
        TextView codeButton = forgot.findViewById(R.id.phone_code_login_code_button);
        codeButton.performClick();
        // The button turning disabled marks the start of the countdown.
        Screens.waitFor(() -> !codeButton.isEnabled());
        // a corrected digit while the countdown runs
        type(forgot, R.id.phone_code_login_phone_editText, "1380000000");
        // Deleting and then restoring a digit fires the phone field's change handling twice and
        // ends on a valid 11-digit number again.
        type(forgot, R.id.phone_code_login_phone_editText, "13800000002");

        // The button must stay off until the countdown ends, even though the number is valid
        // again.
        assertFalse(codeButton.isEnabled());
    }

    @Test
    public void aLoggedInUserChangesThePasswordAfterAnSmsCode() throws Exception {
        // The session exists before SettingsActivity is built, so the account entries lead into
        // the logged-in flow.
        Screens.logIn("13800000001", "camper2024");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        settings.findViewById(R.id.settings_account_textView).performClick();
        AccountSettingsActivity account = StandIn.follow(settings, AccountSettingsActivity.class);
        account.findViewById(R.id.account_settings_password_textView).performClick();

        BindingPhoneFirstActivity first = StandIn.follow(account, BindingPhoneFirstActivity.class);
        // No field is typed on this screen. Its button leads to the second screen once a reply
        // arrives, so the code for 13800000001 can be read there without waiting.
        first.findViewById(R.id.binding_phone_first_finish_button).performClick();
        Screens.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        BindingPhoneSecondActivity second = StandIn.follow(first, BindingPhoneSecondActivity.class);
        assertEquals(second.getString(R.string.input_code_hint_str), hint(second, R.id.binding_phone_second_code_editText));
        type(second, R.id.binding_phone_second_code_editText, StandIn.code("13800000001"));
        second.findViewById(R.id.binding_phone_second_next_button).performClick();
        Screens.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);

        ModifyPasswordActivity change = StandIn.follow(second, ModifyPasswordActivity.class);
        // ModifyPasswordActivity uses the same field and button ids as
        // ForgetPasswordFinishActivity.
        assertEquals(change.getString(R.string.input_new_password_hint_str), hint(change, R.id.forget_password_finish_editText));
        assertEquals(change.getString(R.string.input_new_password_again_hint_str), hint(change, R.id.forget_re_password_finish_editText));
        type(change, R.id.forget_password_finish_editText, "vanlife55");
        // The two entries differ (vanlife55 and vanlife56) to hit the mismatch check.
        type(change, R.id.forget_re_password_finish_editText, "vanlife56");
        change.findViewById(R.id.forget_password_finish_button).performClick();
        Screens.settle();
        // A mismatch shows password_not_same_str and must send nothing, so camper2024 still logs
        // in.
        assertEquals(change.getString(R.string.password_not_same_str), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandIn.passwordLogin("13800000001", "camper2024"));

        Screens.pastTheTapGuard();
        // Only the repeat field is corrected, which makes both entries vanlife55 for the second
        // click.
        type(change, R.id.forget_re_password_finish_editText, "vanlife55");
        change.findViewById(R.id.forget_password_finish_button).performClick();
        Screens.waitFor(change::isFinishing);

        assertTrue(change.isFinishing());
        // The account's new password, vanlife55, now logs in.
        assertEquals(1, StandIn.passwordLogin("13800000001", "vanlife55"));
    }
}
