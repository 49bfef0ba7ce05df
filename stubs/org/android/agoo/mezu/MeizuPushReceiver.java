// Stand-in for the Meizu push channel receiver of the Umeng push SDK: no Meizu push service
// sends anything here, so a broadcast carries nothing to relay.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
