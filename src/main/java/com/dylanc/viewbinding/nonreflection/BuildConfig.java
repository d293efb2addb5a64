package com.dylanc.viewbinding.nonreflection;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dylanc.viewbinding.nonreflection";
  public static final String BUILD_TYPE = "release";
}
