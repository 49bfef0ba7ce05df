/*
 * Sets library-wide defaults when the router initializes this provider. It installs the MVCHelper
 * load view factory, then registers common headers and parameters on the OkGo instance so that
 * later requests carry them.
 */
package com.telnono.lib.router.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.shizhefei.mvc.MVCHelper;
import com.telnono.common.util.SPUtil;
import com.telnono.lib.mvchelper.LoadViewFactory;

/**
 * 组件初始化
 */
public class LibService implements IProvider {

    @Override
    public void init(Context context) {
        MVCHelper.setLoadViewFractory(new LoadViewFactory());
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();

        headers.put("systemType","APP");

        // Stored values are read once, here. An empty Authorization or id adds nothing, so with
        // neither stored, only the systemType header is sent.
        String Authorization = SPUtil.get("Authorization", "");
        if (!TextUtils.isEmpty(Authorization)) headers.put("Authorization", Authorization);

        String id = SPUtil.get("id", "");
        if (!TextUtils.isEmpty(id)) {

            params.put("id", id);
            params.put("stockUserId", id);
            headers.put("loginUserId", id);
        }

        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.getInstance().addCommonParams(params);
    }
}
