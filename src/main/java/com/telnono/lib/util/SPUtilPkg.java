/*
 * Wraps SPUtil.put so that a null value is skipped and any value already stored under the key
 * stays as it was.
 */
package com.telnono.lib.util;

import com.telnono.common.util.SPUtil;

public class SPUtilPkg {

    public static void put(String key, Object object) {
        if (object == null)
            return;
        SPUtil.put(key, object);
    }
}
