package com.telnono.lib.util;

import com.binaryfork.spanny.Spanny;
import com.telnono.lib.box.span.ClickSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 谈论点链接跳转到个人主页
 */
public class LinkUtil {
    /**
     * Input must look like [name](uid)text, with at least one character in each part. For example,
     * "[ab](42)hi" gives "ab" as a ClickSpan carrying "42", then a full-width colon and "hi".
     * Anything else, such as "[ab](42)" with no trailing text, comes back unstyled as a Spanny of
     * the whole string.
     */
    public static CharSequence discussToUserHome(String inputStr){
        String regex = "^\\[([\\s\\S].*?)\\]\\(([\\s\\S].*?)\\)([\\s\\S].*?)$";
        // DOTALL lets each part, including the trailing text, run across line breaks.
        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(inputStr);
        if(matcher.find()){
            Spanny spanny = new Spanny();
            String name = matcher.group(1);
            String uid = matcher.group(2);
            String discuss = matcher.group(3);
            spanny.append(name, new ClickSpan(uid));
            spanny.append("："+discuss);
            return spanny;

        }
        return new Spanny(inputStr);
    }
}
