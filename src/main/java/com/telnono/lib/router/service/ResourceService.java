/*
 * Router-provided lookup that maps an integer camp type to a color, a background resource, a name
 * or a white small icon resource, and supplies city data as JSON text.
 */
package com.telnono.lib.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 资源服务
 */
public interface ResourceService extends IProvider {

    int getCampTypeColor(int type);

    int getCampTypeSmallRoundBgRes(int type);

    String getCampTypeName(int type);

    int getCampWhiteSmallTypeRes(int type);

    String getCityJson();
}
