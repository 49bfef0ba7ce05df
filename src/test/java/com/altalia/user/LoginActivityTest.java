/*
 * Drives LoginActivity in Robolectric on a fresh screen for each test, with the agreement box
 * already ticked. The tests type into the phone, password and code fields and press the login
 * button. Success is read from three places: the activity finishing, UserHelper holding the user's
 * tel, and StandIn answering User/User/find with code 1 for the saved token. The SMS test then
 * logs out from SettingsActivity and checks that the token stops getting code 1. The static toast
 * helper is shared with RegisterActivityTest.
 */
package com.altalia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.altalia.db.helper.UserHelper;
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

import java.util.ArrayList;
import java.util.List;

/** Job 2: logging in by password (a wrong one first) and by SMS code, from the page the mine tab opens; logging out. */
@RunWith(StandInServerRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void openTheLoginPage() throws Exception {
        // Lets StandIn.code return the codes sent during the test; the SMS test waits on it.
        StandIn.readCodes();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Tests call this again before any later click on the same page.
        Screens.pastTheTapGuard();
    }

    /** What the app's last toast says (its toasts are a layout with a text view). */
    static String toast() {
        // getLatestToast is null until a toast has been shown, so callers wait for one before
        // calling this.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(com.telnono.lib.R.id.toast_text)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String hint(int id) {
        return String.valueOf(((EditText) login.findViewById(id)).getHint());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        // The title's first line names the current mode, and the page opens in SMS-code mode.
        TextView title = login.findViewById(R.id.login_title_textView);
        assertTrue(title.getText().toString().startsWith("验证码登录\n"));
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickSpan.class)[0].onClick(title);
        // Tapping the title's first ClickSpan switches to password mode, which the new first line
        // confirms.
        assertTrue(title.getText().toString().startsWith("密码登录\n"));
        // Hiding the code layout leaves only the account fields visible, and the login button
        // reads those.
        assertEquals(View.GONE, login.findViewById(R.id.phone_code_login_main_layout).getVisibility());
        assertEquals(login.getString(R.string.input_phone_hint_str), hint(R.id.account_login_phone_editText));
        assertEquals(login.getString(R.string.input_password_hint_str), hint(R.id.account_login_password_editText));

        type(R.id.account_login_phone_editText, "13800000002");
        type(R.id.account_login_password_editText, "wrongpass");
        login.findViewById(R.id.login_button).performClick();
        // The login reply arrives later, so the test waits for the failure toast before checking
        // it.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.login_failed_str), toast());
        // A refused password must leave the page open and UserHelper without a stored user.
        assertFalse(login.isFinishing());
        assertNull(UserHelper.getInstance().getUserDbData());

        // Only the password is retyped before this second click; the phone field keeps
        // 13800000002.
        Screens.pastTheTapGuard();
        type(R.id.account_login_password_editText, "roadtrip88");
        login.findViewById(R.id.login_button).performClick();
        Screens.waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("13800000002", UserHelper.getInstance().getUserDbData().getTel());
        String token = UserHelper.getInstance().getUserToken();
        // Code 1 from User/User/find for the saved token is how these tests tell that the session
        // is live on the server.
        assertEquals(1, StandIn.get("User/User/find", token).get("code").getAsInt());
    }

    @Test
    public void theAgreementLineNamesTheAppAsTheConsentDoesAndItsLinksCoverWholeNames() {
        Spanned line = (Spanned) ((TextView) login.findViewById(R.id.agreement_textView)).getText();
        List<String> links = new ArrayList<>();
        // Collects the text under every ClickableSpan in span order.
        for (ClickableSpan link : line.getSpans(0, line.length(), ClickableSpan.class)) {
            links.add(line.subSequence(line.getSpanStart(link), line.getSpanEnd(link)).toString());
        }
        // The expected list holds three whole bracketed titles, so a span covering only part of a
        // title fails the equality.
        assertEquals(List.of("《示例出行用户服务协议》", "《隐私政策》", "《示例出行社区内容规范》"), links);
        // Only the first StyleSpan is checked: it must be bold and cover exactly the age-consent
        // phrase.
        StyleSpan bold = line.getSpans(0, line.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("已年满14周岁，或经监护人同意", line.subSequence(line.getSpanStart(bold), line.getSpanEnd(bold)).toString());
    }

    @Test
    public void withoutTheAgreementTickedNothingIsSent() throws Exception {
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        type(R.id.phone_code_login_phone_editText, "13800000003");
        type(R.id.phone_code_login_code_editText, "123456");
        login.findViewById(R.id.login_button).performClick();
        // settle is used instead of waitFor because nothing should finish; the page must stay open
        // and no user may be stored.
        Screens.settle();

        assertEquals("请勾选同意所有相关协议", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserHelper.getInstance().getUserDbData());
    }

    @Test
    public void anSmsCodeLogsInAndLoggingOutEndsTheSession() throws Exception {
        assertEquals(login.getString(R.string.input_phone_hint_str), hint(R.id.phone_code_login_phone_editText));
        assertEquals(login.getString(R.string.input_code_hint_str), hint(R.id.phone_code_login_code_editText));
        type(R.id.phone_code_login_phone_editText, "13800000003");
        // The test waits until StandIn has recorded a code for this number, then types that code.
        login.findViewById(R.id.phone_code_login_code_button).performClick();
        Screens.waitFor(() -> StandIn.code("13800000003") != null);
        String code = StandIn.code("13800000003");
        assertNotNull("the stand-in sent a code", code);
        type(R.id.phone_code_login_code_editText, code);
        login.findViewById(R.id.login_button).performClick();
        Screens.waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("13800000003", UserHelper.getInstance().getUserDbData().getTel());
        String token = UserHelper.getInstance().getUserToken();

        // Built after login, so the logout entry shows as visible.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        View logOut = settings.findViewById(R.id.settings_login_out_textView);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        logOut.performClick();
        Screens.waitFor(settings::isFinishing);

        assertNull(UserHelper.getInstance().getUserDbData());
        // The old token must stop getting code 1, which shows that logout ends the session on the
        // server as well as in UserHelper.
        assertTrue(StandIn.get("User/User/find", token).get("code").getAsInt() != 1);
    }
}
