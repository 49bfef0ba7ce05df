/*
 * Gson is created in init, which ARouter calls before handing out the service, so every method
 * relies on init having run.
 */
package com.telnono.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The router's SerializationService (the *$$ARouter$$Autowired classes ask for it): objects passed
 * with withObject travel as Gson JSON.
 */
@Route(path = "/lib/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson gson;

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    /**
     * Takes a full Type, so a generic target such as List<String> keeps its element type, unlike
     * json2Object's Class.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
