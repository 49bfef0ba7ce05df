package com.telnono.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.lanvetix.inputs.Scheme;

import org.junit.Test;

public class SchemeUtilTest {

    @Test
    public void loginPasswordNeedsEightToTwentyCharactersWithDigitAndLetter() {
        Scheme scheme = SchemeUtil.loginPwd();
        assertTrue(scheme.perform("abc12345"));
        assertTrue(scheme.perform("abc_1234!"));
        assertFalse(scheme.perform("abc1234"));
        assertFalse(scheme.perform("abcdefgh"));
        assertFalse(scheme.perform("12345678"));
        assertFalse(scheme.perform("abc1234567890123456789"));
        assertEquals("请输入8-20位同时含有数字和字母的登录密码，支持特殊符号。", scheme.getMessage());
    }

    @Test
    public void phoneEmailAndEitherOne() {
        assertTrue(SchemeUtil.phone().perform("13800138000"));
        assertFalse(SchemeUtil.phone().perform("12800138000"));
        assertFalse(SchemeUtil.phone().perform("1380013800"));
        assertTrue(SchemeUtil.email().perform("a.b@mail.example.com"));
        assertFalse(SchemeUtil.email().perform("a.b@localhost"));
        assertTrue(SchemeUtil.emailPhone().perform("13800138000"));
        assertTrue(SchemeUtil.emailPhone().perform("a@b.cn"));
        assertFalse(SchemeUtil.emailPhone().perform("a@b"));
    }

    @Test
    public void idCardCheckCharacterMustMatchTheDigits() {
        assertTrue(SchemeUtil.IDCard().perform("11010519491231002X"));
        assertTrue(SchemeUtil.IDCard().perform("11010519491231002x"));
        assertFalse(SchemeUtil.IDCard().perform("110105194912310021"));
        assertTrue(SchemeUtil.IDCard().perform("110105491231002"));
    }

    @Test
    public void repeatedPasswordIsComparedWithTheOtherFieldAtCheckTime() {
        String[] first = {"abc12345"};
        Scheme scheme = SchemeUtil.equalsPwd(() -> first[0]);
        assertTrue(scheme.perform("abc12345"));
        first[0] = "xyz98765";
        assertFalse(scheme.perform("abc12345"));
    }
}
