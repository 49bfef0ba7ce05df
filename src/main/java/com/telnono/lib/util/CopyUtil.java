/*
 * Writes text to and reads text from the system clipboard, going through the app context or a
 * given Context.
 */
package com.telnono.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.telnono.common.base.App;
import com.telnono.common.util.ToastUtil;

/**
 * 复制操作
 */
public class CopyUtil {

    public static void copy(String str) {
        ClipboardManager cm = (ClipboardManager) App.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets an empty label, and the success toast is shown once the clip is set,
        // whatever str holds.
        cm.setPrimaryClip(ClipData.newPlainText("", str));
        ToastUtil.showShort("复制成功");
    }

    public static String getTextFromClip(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        boolean hasClip = cmb.hasPrimaryClip();
        if (!hasClip) {
            return "";
        }
        // Only the first item is read. An empty string comes back when there is no clip or when
        // that item holds no text, such as a URI-only clip.
        CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }
}
