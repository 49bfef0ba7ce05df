/*
 * View-side contract for loading indicators, toasts by text or string resource, a network check,
 * showing the soft keyboard, and an error view chosen by an int type.
 */
package com.altalia.other.framework.base.MVP.inf;

import android.view.View;
import android.widget.EditText;

public interface IView {

    void showLoading();

    void showLoading(boolean goneBeforeShow);

    void hideLoading();

    void toastMsg(String msg);

    void toastCenter(String msg);

    void toastMsg(int strId);

    boolean isNetworkNotAvailable();

    void showSoftInputFromWindow(final EditText editText);

    View getBaseDefaultErrorView(int errorType);

}
