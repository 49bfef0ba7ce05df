/*
 * Copies route extras into UserInfoDetailsActivity's fields; inject casts its argument, so any
 * other target type throws ClassCastException.
 */
package com.altalia.home.rv.camper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills mUserId from the "mUserId" extra that the "/app/userInfo" route carries; with no extras,
 * or no such key, the field keeps its value.
 */
public class UserInfoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoDetailsActivity substitute = (UserInfoDetailsActivity)target;
    // Reads the same intent's extras twice; a missing key falls back to the field's current value
    // through getString's default argument.
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("mUserId", substitute.mUserId);
  }
}
