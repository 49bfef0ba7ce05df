/*
 * Empty presenter for AddTopicInter views that adds nothing to MVPBasePresenter.
 */
package com.altalia.ait.presenter;

import com.altalia.ait.inter.AddTopicInter;
import com.altalia.base.mvp.MVPBasePresenter;

public class AddTopicPresenter extends MVPBasePresenter<AddTopicInter> {



}
