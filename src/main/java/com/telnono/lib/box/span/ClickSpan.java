/*
 * Clickable text span that opens the /app/userInfo route through ARouter, passing the part of
 * urlLink from its first digit onward as mUserId, and draws its text in a fixed color without
 * underline.
 */
package com.telnono.lib.box.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description    查看详情
 */
public class ClickSpan extends ClickableSpan {
    private String urlLink;

    public ClickSpan(String urlLink) {
        this.urlLink = urlLink;
    }

    @Override
    public void onClick(View widget) {
        // The lazy .*? must still reach $, so the match runs from the first digit to the end:
        // "user/123" gives "123", "u1/a" gives "1/a".
        Pattern pattern = Pattern.compile("[\\d].*?$");
        Matcher matcher = pattern.matcher(urlLink);
        // No digit in urlLink means no navigation.
        if (matcher.find()) {
            String userId = matcher.group(0);
            ARouter.getInstance().build("/app/userInfo")
                    .withString("mUserId", userId)
                    .navigation();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#406599"));
        ds.setUnderlineText(false);
    }
}
