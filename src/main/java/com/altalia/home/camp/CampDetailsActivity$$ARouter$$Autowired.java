/*
 * Copies the "mCampId" and "mCampUuid" string extras from a CampDetailsActivity's launch intent
 * into the activity's fields of the same names.
 */
package com.altalia.home.camp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CampDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CampDetailsActivity substitute = (CampDetailsActivity)target;
    // The second argument to getString is the fallback, so a missing bundle and an absent key both
    // leave the field at its current value.
    substitute.mCampId = substitute.getIntent().getExtras() == null ? substitute.mCampId : substitute.getIntent().getExtras().getString("mCampId", substitute.mCampId);
    substitute.mCampUuid = substitute.getIntent().getExtras() == null ? substitute.mCampUuid : substitute.getIntent().getExtras().getString("mCampUuid", substitute.mCampUuid);
  }
}
