/*
 * Installs AgentActionImp and AgWebExceptionImp as AgentWeb's global common action and exception
 * callback.
 */
package com.altalia.other.libDefaultImp;

import com.just.agentweb.core.AgentWeb;

public class ComLibManager {

    public static void setComLibImp() {
        AgentWeb.setCommonAction(new AgentActionImp());
        AgentWeb.setExceptionCallBack(new AgWebExceptionImp());
    }

}
