/*
 * A single instance created lazily: the holder class is initialized on the first getInstance call,
 * and JVM class initialization makes that happen only once.
 */
package com.altalia.other.utils;

/**
 * 单例
 */
public class CommonSingleton {

    private CommonSingleton() {
        super();
    }

    private static class SingletonHolder {
        private static final CommonSingleton sInstance = new CommonSingleton();
    }

    public static CommonSingleton getInstance() {
        return SingletonHolder.sInstance;
    }

}
