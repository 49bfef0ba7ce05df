/*
 * Copies the id, postId and isCamp entries of a DiscussBSDFragment's argument bundle into its
 * fields, keeping each field's current value when a key is missing; DiscussBSDFragment.initView
 * runs it through ARouter.inject.
 */
package com.dradetia.car.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscussBSDFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscussBSDFragment substitute = (DiscussBSDFragment)target;
    // The fragment needs an arguments bundle, since getArguments() is dereferenced without a null
    // check.
    substitute.id = substitute.getArguments().getString("id", substitute.id);
    substitute.postId = substitute.getArguments().getString("postId", substitute.postId);
    substitute.isCamp = substitute.getArguments().getBoolean("isCamp", substitute.isCamp);
  }
}
