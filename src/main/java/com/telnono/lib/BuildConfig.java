package com.telnono.lib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telnono.lib";
  public static final String BUILD_TYPE = "release";
  public static final boolean isMoni = false;
  public static final String IP = "https://api.app.example";
}
