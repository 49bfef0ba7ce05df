/*
 * Router-provided contract for showing a message with an integer type, and for showing an energy
 * value next to a message.
 */
package com.telnono.lib.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ToastService extends IProvider {

    void show(String msg, int type);

    void showEnergy(String energy, String msg);
}
