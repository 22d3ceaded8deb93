package com.galtezo.mgframework.meta.payments.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.galtezo.mgframework.meta.payments.android";

  public static final String BUILD_TYPE = "release";
}
