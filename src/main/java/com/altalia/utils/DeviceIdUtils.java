/*
 * Produces a device identifier. Before the user agrees to the protocol, it returns a fresh random
 * UUID on every call. After agreement, it returns the value cached in a static field, or else the
 * one stored through SpUtils. If neither exists, it hashes build properties, the Android ID, the
 * Wi-Fi MAC and the Bluetooth address with MD5, then caches and stores the result so later calls
 * and later process starts reuse it.
 */
package com.altalia.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.altalia.other.utils.SpUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class DeviceIdUtils {

    private static final String DEVICE_ID_XML = "device_id";
    private static final String DEVICE_ID_VALUE = "device_id_value";

    /**
     * Process-wide cache, shared by all callers; it is filled from storage or from the computed
     * hash only after consent.
     */
    private static String mDeviceId;

    private DeviceIdUtils() {
    }

    public static String getDeviceId(Context context) {

        // Without consent nothing is cached or stored, so two calls here return two different
        // UUIDs.
        if (!SpUtils.isAgreeProtocol()) {
            return UUID.randomUUID().toString();
        }


        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }

        if (mDeviceId == null || mDeviceId.length() == 0) {
            mDeviceId = SpUtils.getDeviceId();
        }

        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }

        String deviceId = SpUtils.getDeviceId();

        // Each build string contributes one digit: its length modulo 10. For example, a
        // 7-character MODEL gives 7 and a 12-character one gives 2.
        Integer m1 = Build.BOARD.length() % 10;
        Integer m2 = Build.BRAND.length() % 10;
        // From Lollipop on, the count of supported ABIs is used instead of the lengths of the two
        // ABI strings.
        Integer m3 = SDKUtils.hasLOLLIPOP() ?
                Build.SUPPORTED_ABIS.length % 10 :
                (Build.CPU_ABI.length() + Build.CPU_ABI2.length()) % 10;
        Integer m4 = Build.DEVICE.length() % 10;
        Integer m5 = Build.DISPLAY.length() % 10;
        Integer m6 = Build.HOST.length() % 10;
        Integer m7 = Build.ID.length() % 10;
        Integer m8 = Build.MANUFACTURER.length() % 10;
        Integer m9 = Build.MODEL.length() % 10;
        Integer m10 = Build.PRODUCT.length() % 10;
        Integer m11 = Build.TAGS.length() % 10;
        Integer m12 = Build.TYPE.length() % 10;
        Integer m13 = Build.USER.length() % 10;

        String buildInfo = StringUtils.join("35", m1, m2, m3, m4, m5, m6, m7, m8, m9, m10,
                m11, m12, m13);

        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wifiInfo = wm.getConnectionInfo().getMacAddress();
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        String blueInfo = null;
        // getDefaultAdapter returns null on devices without Bluetooth; blueInfo then stays null
        // and is passed to join as null.
        if (ba != null) {
            blueInfo = ba.getAddress();

        }
        String summation = StringUtils.join(deviceId, buildInfo, androidId, wifiInfo, blueInfo);

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md5.update(summation.getBytes(), 0, summation.length());
        byte[] bytes = md5.digest();
        String sumStr = new String();
        // Each byte is masked to 0..255 and written as two hex digits, with values up to 0xf
        // padded by a leading zero. For example, 0x0a becomes "0a" rather than "a", so the 16 MD5
        // bytes always give 32 characters.
        for (int i = 0; i < bytes.length; i++) {
            int bt = bytes[i] & 0xff;
            if (bt <= 0xf)
                sumStr = sumStr + "0";
            sumStr = sumStr + Integer.toHexString(bt);
        }

        mDeviceId = sumStr.toUpperCase();

        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = UUID.randomUUID().toString();
        }

        // Storing the value means the next process start finds it through SpUtils.getDeviceId and
        // skips the hashing.
        SpUtils.setDeviceId(mDeviceId);
        return mDeviceId;
    }

}
