package com.renvovan.rainbowchat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvovan.rainbowchat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kuailiao";
  public static final String JS_URL_PRIMARY = "https://raw.githubusercontent.com/example-user/public/main/imjquery.js";
  public static final String JS_URL_BACKUP = "https://jquery.mall.example/main/imjquery.js";
}
