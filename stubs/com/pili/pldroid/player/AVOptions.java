// Stand-in for the Qiniu (Pili) player SDK's player options (named integer settings).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<>();

    /**
     * Values are stored but never read, whereas the SDK applies them to the player.
     */
    public void setInteger(String key, int value) {
        integers.put(key, value);
    }
}
