/*
 * AgentWeb exception callback that passes each throwable to FLogUtils.e with the flag true.
 */
package com.altalia.other.libDefaultImp;

import com.altalia.other.utils.FLogUtils;
import com.just.agentweb.core.AgentWeb;

public class AgWebExceptionImp implements AgentWeb.WebExceptionCallBack{

    @Override
    public void onException(Throwable throwable) {
        FLogUtils.e(throwable,true);
    }

}
