/*
 * An ARouter service that shows toasts. It passes text with a code, or an energy value with text,
 * straight to FToastUtils, and keeps no state, so init does nothing.
 */
package com.altalia.router.service;

import android.content.Context;
import com.telnono.lib.RConfig;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.altalia.other.utils.FToastUtils;
import com.telnono.lib.router.service.ToastService;

@Route(path = RConfig.APP_SERVICE_TOAST)
public class ToastServiceImpl implements ToastService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void show(String test, int code) {
        FToastUtils.makeStandardToast( test,  code);
    }

    @Override
    public void showEnergy(String energy, String test) {
        FToastUtils.makeEnergyToast(energy,test);
    }
}
