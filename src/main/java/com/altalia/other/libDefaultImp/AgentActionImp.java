/*
 * AgentWeb common action that shows its toast messages through FToastUtils.toast.
 */
package com.altalia.other.libDefaultImp;

import com.altalia.other.utils.FToastUtils;
import com.just.agentweb.core.AgentWeb;

public class AgentActionImp implements AgentWeb.CommonAction{

    @Override
    public void showToast(String message) {
        FToastUtils.toast(message);
    }

}
