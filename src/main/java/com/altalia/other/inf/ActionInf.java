/*
 * Common UI actions: show a message, show and hide a dialog.
 */
package com.altalia.other.inf;

/**
 * 通用控制
 */
public interface ActionInf {

    void toast(String msg);

    void showDialog();

    void hideDialog();

}
