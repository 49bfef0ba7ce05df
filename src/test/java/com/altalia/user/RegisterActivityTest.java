/*
 * Covers sign-up from the login page's link and the binding of a WeChat id to a phone's account.
 * RegisterActivity requests a code for a new phone. It moves to RegisterFinishActivity only with
 * the agreement ticked, and that screen's button logs the new user in. The sign-up result is
 * checked against UserHelper and against the tel that User/User/find returns for the saved token.
 * Other tests cover the keyboard's Done action on the code field, the code button during the
 * countdown, a registered phone being refused a code, and RegisterThirdActivity binding a
 * third_login_data extra after a confirmation dialog names the existing account's nickname.
 */
package com.altalia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.ui.utils.ClickSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: signing up with a phone from the login page's link; a WeChat account bound to the account a phone already has. */
@RunWith(StandInServerRunner.class)
public class RegisterActivityTest {

    @Before
    public void listen() {
        // Lets StandIn.code return the codes sent during each test.
        StandIn.readCodes();
    }

    private static String hint(android.app.Activity screen, int id) {
        return String.valueOf(((EditText) screen.findViewById(id)).getHint());
    }

    @Test
    public void aNewPhoneSignsUpAndIsLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.pastTheTapGuard();
        TextView link = login.findViewById(R.id.login_register_textView);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickSpan.class)[0].onClick(link);
        // getNextStartedActivity removes the intent it returns. That same intent then builds
        // RegisterActivity, so any extras the link set carry over.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        assertEquals(register.getString(R.string.input_phone_hint_str), hint(register, R.id.phone_code_login_phone_editText));
        assertEquals(register.getString(R.string.input_code_hint_str), hint(register, R.id.phone_code_login_code_editText));
        // The agreement line names the app as the consent dialog does; its first link is that dialog's agreement.
        Spanned agreement = (Spanned) ((TextView) register.findViewById(R.id.agreement_textView)).getText();
        ClickableSpan first = agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0];
        // Only the first link's text is checked here; LoginActivityTest checks all three on the
        // login page.
        assertEquals("《示例出行用户服务协议》", agreement.subSequence(agreement.getSpanStart(first), agreement.getSpanEnd(first)).toString());
        Screens.pastTheTapGuard();
        ((EditText) register.findViewById(R.id.phone_code_login_phone_editText)).setText("13900000021");
        register.findViewById(R.id.phone_code_login_code_button).performClick();
        Screens.waitFor(() -> StandIn.code("13900000021") != null);
        ((EditText) register.findViewById(R.id.phone_code_login_code_editText)).setText(StandIn.code("13900000021"));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        Screens.pastTheTapGuard();
        // The started intent is read straight after this click with no waitFor, so the register
        // screen must start RegisterFinishActivity within the click.
        register.findViewById(R.id.register_next_button).performClick();
        next = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterFinishActivity.class.getName(), next.getComponent().getClassName());

        // Built from the register screen's intent so it receives whatever that screen passed on.
        RegisterFinishActivity finish = Robolectric.buildActivity(RegisterFinishActivity.class, next).setup().get();
        Screens.pastTheTapGuard();
        finish.findViewById(R.id.register_finish_button).performClick();
        // The finish call completes later, so the test waits for the screen to finish before
        // reading UserHelper.
        Screens.waitFor(finish::isFinishing);

        assertTrue(finish.isFinishing());
        assertEquals("13900000021", UserHelper.getInstance().getUserDbData().getTel());
        // Reads tel from the server's data for the new token, confirming that the account exists
        // there and not only locally.
        String tel = StandIn.get("User/User/find", UserHelper.getInstance().getUserToken())
                .getAsJsonObject("data").get("tel").getAsString();
        assertEquals("13900000021", tel);
    }

    @Test
    public void theKeyboardsDoneStepsOnOnlyWithTheAgreementTickedAndTheCountdownKeepsTheCodeButtonOff() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.phone_code_login_phone_editText);
        EditText code = register.findViewById(R.id.phone_code_login_code_editText);
        Screens.pastTheTapGuard();
        phone.setText("13900000022");
        TextView codeButton = register.findViewById(R.id.phone_code_login_code_button);
        codeButton.performClick();
        // Disabled marks the start of the countdown, as in PasswordTest.
        Screens.waitFor(() -> !codeButton.isEnabled());
        // a corrected digit while the countdown runs
        phone.setText("1390000002");
        phone.setText("13900000022");
        assertFalse("no second code request mid-countdown", codeButton.isEnabled());

        code.setText(StandIn.code("13900000022"));
        // With the box still unticked, Done on the code field must start no activity.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // This also takes nothing off the started-activity queue, so the later read sees only the
        // intent from the second Done.
        assertNull(shadowOf(register).getNextStartedActivity());
        // settle lets the agreement toast appear before the text check.
        Screens.settle();
        assertEquals("请勾选同意所有相关协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // Once the box is ticked, the same Done action starts RegisterFinishActivity at once.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(RegisterFinishActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredPhoneIsToldSoAndGetsNoCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Screens.pastTheTapGuard();
        ((EditText) register.findViewById(R.id.phone_code_login_phone_editText)).setText("13800000001");
        register.findViewById(R.id.phone_code_login_code_button).performClick();
        // The refusal comes back after the click, so the test waits for the toast. It reads the
        // toast through LoginActivityTest.toast because that toast uses the custom layout.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("该手机号已注册", LoginActivityTest.toast());
        // A null code means no SMS was recorded for the already registered number.
        assertNull(StandIn.code("13800000001"));
    }

    @Test
    public void aWechatAccountBindsToThePhonesAccountAfterConfirming() throws Exception {
        // ThirdLoginData goes in as the third_login_data extra, and its nickname fills the screen
        // title through third_platform_reg_title_str.
        RegisterThirdActivity.ThirdLoginData wechat = new RegisterThirdActivity.ThirdLoginData();
        wechat.setThirdId("wx-union-7");
        wechat.setNickName("Camper Wu");
        wechat.setAvatar("");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterThirdActivity.class)
                .putExtra("third_login_data", wechat);
        RegisterThirdActivity bind = Robolectric.buildActivity(RegisterThirdActivity.class, start).setup().get();
        assertEquals(bind.getString(R.string.third_platform_reg_title_str, "Camper Wu"),
                ((TextView) bind.findViewById(R.id.register_third_title_textView)).getText().toString());
        assertEquals(bind.getString(R.string.input_phone_hint_str), hint(bind, R.id.phone_code_login_phone_editText));
        assertEquals(bind.getString(R.string.input_code_hint_str), hint(bind, R.id.phone_code_login_code_editText));
        Screens.pastTheTapGuard();
        ((EditText) bind.findViewById(R.id.phone_code_login_phone_editText)).setText("13800000004");
        bind.findViewById(R.id.phone_code_login_code_button).performClick();
        Screens.waitFor(() -> StandIn.code("13800000004") != null);
        ((EditText) bind.findViewById(R.id.phone_code_login_code_editText)).setText(StandIn.code("13800000004"));
        Screens.pastTheTapGuard();
        bind.findViewById(R.id.register_third_button).performClick();
        // The confirmation dialog appears after a reply, so the test waits for it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The expected nickname is fetched by logging in to that phone's account through
        // Account/Login, so the dialog must name the existing owner.
        String owner = StandIn.post("Account/Login", "tel=13800000004&passwd=dealer4u", null)
                .getAsJsonObject("data").get("nickname").getAsString();
        assertEquals(bind.getString(R.string.change_phone_hint, owner),
                ((TextView) confirm.findViewById(R.id.msg_text)).getText().toString());
        // Confirming binds the id and finishes the screen, with the phone's account stored in
        // UserHelper.
        confirm.findViewById(R.id.ok_view).performClick();
        Screens.waitFor(bind::isFinishing);

        assertTrue(bind.isFinishing());
        assertEquals("13800000004", UserHelper.getInstance().getUserDbData().getTel());
        // Afterwards the same unionid at user/wechaMobiletLogin returns code 1, so the binding is
        // held on the server.
        assertEquals(1, StandIn.post("user/wechaMobiletLogin", "unionid=wx-union-7", null).get("code").getAsInt());
    }
}
