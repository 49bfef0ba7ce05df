/*
 * Lazily builds one OkHttp disk Cache of 10 * 1024 * 1024 = 10,485,760 bytes in an okhttp_cache
 * folder under the app's cache directory, and returns that same instance on each later
 * setCacheInfo call.
 */
package com.altalia.other.network.Cache;

import android.content.Context;

import com.altalia.other.utils.FLogUtils;

import java.io.File;

import okhttp3.Cache;

/**
 * description : Okhttp缓存配置 创建缓存对象
 */
public class OkHttpCacheManger {
    private Context mContext;
    // 缓存文件夹
    private File httpCacheDirectory;
    // OKhttp缓存大小
    private static final int OKHTTP_CACHE_SIZE = 10 * 1024 * 1024; //缓存10M
    private Cache mCache;

    public OkHttpCacheManger(Context context) {
        this.mContext = context;
    }


    /**
     * 设置Cache
     */
    public Cache setCacheInfo() {
        // 缓存文件夹
        if (httpCacheDirectory == null) {
            httpCacheDirectory = new File(mContext.getCacheDir(), "okhttp_cache");
        }
        try {
            if (mCache == null) {
                // If creating the cache throws, the error is logged, mCache stays null, null is
                // returned, and the next call tries again.
                mCache = new Cache(httpCacheDirectory, OKHTTP_CACHE_SIZE);
            }
        } catch (Exception e) {
            FLogUtils.e("okhttp", "Could not create http cache" + e.getMessage());
        }
        return mCache;
    }

}
