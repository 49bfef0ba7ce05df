/*
 * Factory methods that each return a new input-check Scheme, pairing one verifier with the message
 * shown when it fails, so callers share no Scheme state. pwd and loginPwd use the same PwdVerifier
 * and differ only in their message.
 */
package com.telnono.lib.util;

import android.widget.TextView;

import com.github.lanvetix.inputs.Loader1A;
import com.github.lanvetix.inputs.Scheme;
import com.github.lanvetix.inputs.verifiers.EqualsVerifier;
import com.github.lanvetix.inputs.verifiers.IDCardVerifier;
import com.github.lanvetix.inputs.verifiers.NotEmptyVerifier;
import com.telnono.lib.box.verifier.CheckBoxVerifier;
import com.telnono.lib.box.verifier.EmailPhoneVerifier;
import com.telnono.lib.box.verifier.EmailVerifier;
import com.telnono.lib.box.verifier.FundPwdVerifier;
import com.telnono.lib.box.verifier.PhoneVerifier;
import com.telnono.lib.box.verifier.PwdVerifier;
import com.telnono.lib.box.verifier.SmsCodeVerifier;

public class SchemeUtil {

    public static Scheme pwd() {
        return new Scheme(new PwdVerifier()).msg("密码格式错误");
    }

    public static Scheme loginPwd() {
        return new Scheme(new PwdVerifier()).msg("请输入8-20位同时含有数字和字母的登录密码，支持特殊符号。");
    }


    public static Scheme fundPwd() {
        return new Scheme(new FundPwdVerifier()).msg("密码格式错误");
    }

    public static Scheme smsCode() {
        return new Scheme(new SmsCodeVerifier()).msg("验证码错误");
    }


    public static Scheme emailPhone() {
        return new Scheme(new EmailPhoneVerifier()).msg("手机号码或邮箱格式错误");
    }

    public static Scheme phone() {
        return new Scheme(new PhoneVerifier()).msg("手机号码格式错误");
    }

    public static Scheme email() {
        return new Scheme(new EmailVerifier()).msg("邮箱格式错误");
    }

    /**
     * The field's hint becomes the failure message, so the TextView must have a hint. A null hint
     * makes toString throw a NullPointerException.
     */
    public static Scheme notEmpty(TextView textView) {
        return new Scheme(new NotEmptyVerifier()).msg(textView.getHint().toString());
    }

    /**
     * The same hint rule as in notEmpty applies here.
     */
    public static Scheme checkbox(TextView textView) {
        return new Scheme(new CheckBoxVerifier()).msg(textView.getHint().toString());
    }

    /**
     * This method does not call the loader itself. It only hands the loader to EqualsVerifier.
     */
    public static Scheme equalsPwd(Loader1A<String> lazyLoader) {
        return new Scheme(new EqualsVerifier(lazyLoader)).msg("两次密码输入不一致");
    }

    public static Scheme IDCard() {
        return new Scheme(new IDCardVerifier()).msg("身份证号格式错误");
    }
}
