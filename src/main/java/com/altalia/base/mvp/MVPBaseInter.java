/*
 * View contract a presenter drives: showing and hiding loading.
 */
package com.altalia.base.mvp;

public interface MVPBaseInter {
    void showLoadingView();
    void hideLoadingView();
}
