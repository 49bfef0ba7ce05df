// Stand-in for AgentWeb's LogUtils (com.just.agentweb), which no registry serves: whether debug logging is on.
package com.just.agentweb.core;

public final class LogUtils {
    private LogUtils() {
    }

    public static boolean isDebug() {
        return AgentWebConfig.DEBUG;
    }
}
