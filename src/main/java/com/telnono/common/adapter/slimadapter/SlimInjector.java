package com.telnono.common.adapter.slimadapter;

import java.util.List;

/**
 * 绑定每一项数据模型
 * Bind data to every item layout
 */

public interface SlimInjector<T> {
    /**
     * Binds one item's data to its layout through the given view injector.
     */
    void onInject(T data, IViewInjector injector, List<Object> payloads);
}
