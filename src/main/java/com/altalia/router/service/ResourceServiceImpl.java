/*
 * An ARouter service that resolves camp-type icons, colors and names through ImageResIconUtils and
 * returns the text of city.json.
 */
package com.altalia.router.service;

import android.content.Context;
import com.telnono.lib.RConfig;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.StringUtils;
import com.telnono.lib.router.service.ResourceService;

@Route(path = RConfig.APP_SERVICE_RESOURCE)
public class ResourceServiceImpl implements ResourceService {
    /**
     * Only init sets this field, and getCityJson passes it on. If getCityJson runs before init, it
     * passes a null context.
     */
    Context context;

    /**
     * fit_type is passed unchanged to the matching ImageResIconUtils method, as camp_type is in
     * getCampTypeColor.
     */
    @Override
    public int getCampTypeSmallRoundBgRes(int fit_type) {
        return ImageResIconUtils.getCampTypeSmallRoundBgRes(fit_type);
    }

    @Override
    public int getCampWhiteSmallTypeRes(int fit_type) {
        return ImageResIconUtils.getCampWhiteSmallTypeRes(fit_type);
    }

    @Override
    public String getCampTypeName(int fit_type) {
        return ImageResIconUtils.getCampTypeName(fit_type);
    }

    @Override
    public int getCampTypeColor(int camp_type) {
        return ImageResIconUtils.getCampTypeColor(camp_type);
    }

    @Override
    public String getCityJson() {
        return StringUtils.getJson("city.json", context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
