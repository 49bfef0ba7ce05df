/*
 * Presenter contract with start and destroy lifecycle callbacks.
 */
package com.altalia.other.framework.base.MVP.inf;

public interface IPresenter
{

    void onStart();

    void onDestroy();

}
