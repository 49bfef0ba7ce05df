// Stand-in for Umeng analytics (MobclickAgent): there is no analytics service here, so events are recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }

    /**
     * Empty here; Umeng first saves pending statistics.
     */
    public static void onKillProcess(Context context) {
    }
}
