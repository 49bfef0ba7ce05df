/*
 * Contract for components that report visible and invisible changes, expose a VisibleDelegate and
 * take a lazy view-initialisation callback with saved state.
 */
package com.altalia.other.inf;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.altalia.other.view.VisibleDelegate;

public interface LazyListener {

    VisibleDelegate getDelegate();

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportLazy();

    void onLazyInitView(@Nullable Bundle savedInstanceState);

}
