/*
 * Presenter bound to PublishUsedCarInter that adds nothing to MVPBasePresenter.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.usedcar.inter.PublishUsedCarInter;

public class PublishUsedCarPresenter extends MVPBasePresenter<PublishUsedCarInter> {
}
