/*
 * Lets a presenter get a Context from its view; BaseMvpActivity returns itself.
 */
package com.altalia.other.framework.base.MVP.inf;

import android.content.Context;

public interface IBaseView {

    Context getContext();

}
