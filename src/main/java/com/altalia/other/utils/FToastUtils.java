/*
 * Shows toasts through the application context and adds two custom layouts to the plain helpers of
 * ToastBaseUtil: a centered toast with an icon and text, and an energy toast with a title. Each
 * custom method posts a Runnable to the inherited mHander. Inside it, the previous toast kept in
 * the shared mToast field is cancelled, and a new one is made with ToastCompat or a plain Toast
 * depending on isN_MR1(). A freshly inflated view is then set on it before it is shown, so each
 * custom call replaces the toast that is still on screen.
 */
package com.altalia.other.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.common.utils.toast.ToastBaseUtil;
import com.common.utils.toast.ToastCompat;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;

/**
 * description: 样式change使用 ToastBaseUtils
 */
public class FToastUtils extends ToastBaseUtil {
    /**
     * These four methods delegate to the inherited three-argument overloads, passing the
     * application context and false.
     */
    public static void toast(String msg) {
        toast(FangApp.getApp(), msg, false);
    }

    public static void toast(@StringRes int resId) {
        toast(FangApp.getApp(), resId, false);
    }

    public static void toastCenter(String msg) {
        toastCenter(FangApp.getApp(), msg, false);
    }

    public static void toastCenter(@StringRes int resId) {
        toastCenter(FangApp.getApp(), resId, false);
    }

    /**
     * fun : 自定义中间弹框（图标+文字）
     * param: [strResId, imageResId]
     * @param strResId 文字res
     * @param imageResId 图标
     */
    public static void makeStandardToast(int strResId, int imageResId) {
        // Both overloads show a short centered toast, because isLongTime is passed as false. Pass
        // -1 as imageResId to keep the layout's own image.
        cornerToastCenter(FangApp.getApp(), strResId, imageResId, false);
    }

    /**
     * param: [msgStr, imageResId]
     * @param msgStr 文字String
     * @param imageResId 图标
     */
    public static void makeStandardToast(String msgStr, int imageResId) {
        cornerToastCenter(FangApp.getApp(), msgStr, imageResId, false);
    }

    public static void cornerToastCenter(final Context context, final String msg, final int imageResId,
                                          final boolean isLongTime) {
        // The catch covers only the post call. An exception thrown inside run surfaces on the
        // handler's thread instead.
        try {
            mHander.post(new Runnable() {
                @Override
                public void run() {
                    // The previous toast, if any, is hidden before mToast is overwritten, so the
                    // new toast replaces it rather than following it.
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    // isLongTime chooses LENGTH_LONG or LENGTH_SHORT on both branches. The plain
                    // Toast branch has no view yet, and setView supplies one below.
                    if (isN_MR1()) {
                        mToast = ToastCompat.makeText(context, msg, isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    } else {
                        mToast = new Toast(context);
                        mToast.setDuration(isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    }
                    View view = LayoutInflater.from(context).inflate(R.layout.standard_toast_layout, null);
                    TextView toastText = (TextView) view.findViewById(com.telnono.lib.R.id.toast_text);
                    // msg is trimmed before display, and a null or empty msg shows empty text.
                    toastText.setText(TextUtils.isEmpty(msg)?"":msg.trim());
                    ImageView toastImage = (ImageView) view.findViewById(R.id.toast_image);
                    // A value of -1 sets no icon and leaves whatever image the layout defines.
                    if (imageResId!=-1){
                        toastImage.setImageResource(imageResId);
                    }
                    mToast.setView(view);
                    // The toast is centered with zero offsets, unlike the energy toast.
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the String overload, but the text comes from a string resource id, so no
     * trimming or empty check applies.
     */
    public static void cornerToastCenter(final Context context, final int strResId, final int imageResId,
                                          final boolean isLongTime) {
        try {
            mHander.post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    if (isN_MR1()) {
                        mToast = ToastCompat.makeText(context, strResId, isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    } else {
                        mToast = new Toast(context);
                        mToast.setDuration(isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    }
                    View view = LayoutInflater.from(context).inflate(R.layout.standard_toast_layout, null);
                    TextView toastText = (TextView) view.findViewById(com.telnono.lib.R.id.toast_text);
                    toastText.setText(strResId);
                    ImageView toastImage = (ImageView) view.findViewById(R.id.toast_image);
                    if (imageResId!=-1){
                        toastImage.setImageResource(imageResId);
                    }
                    mToast.setView(view);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context and a short duration throughout, with its own layout that holds
     * a title and a message.
     */
    public static void makeEnergyToast(String title, String msgStr) {
        try {
            mHander.post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    if (isN_MR1()) {
                        mToast = ToastCompat.makeText(FangApp.getApp(), msgStr, Toast.LENGTH_SHORT);
                    } else {
                        mToast = new Toast(FangApp.getApp());
                        mToast.setDuration(Toast.LENGTH_SHORT);
                    }
                    View view = LayoutInflater.from(FangApp.getApp()).inflate(R.layout.energy_toast_layout, null);
                    TextView toastTitle = (TextView) view.findViewById(com.telnono.common.R.id.tvTitle);
                    TextView toastText = (TextView) view.findViewById(R.id.tvContent);
                    // The title and message are set only when non-empty; otherwise the layout's
                    // own text stays.
                    if (!TextUtils.isEmpty(title)) {
                        toastTitle.setText(title);
                    }
                    if (!TextUtils.isEmpty(msgStr)) {
                        toastText.setText(msgStr);
                    }
                    mToast.setView(view);
                    // The toast is centered and then shifted by 12 pixels on x and 20 on y, since
                    // Toast gravity offsets are in pixels.
                    mToast.setGravity(Gravity.CENTER, 12, 20);
                    mToast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
