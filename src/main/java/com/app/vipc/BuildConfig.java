package com.app.vipc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.vipc";
  public static final String BUILD_TYPE = "release";
  public static final String BettingAllowVersion = "BettingAllowVersion";
  public static final int VERSION_CODE = 56500;
  public static final String VERSION_NAME = "5.6.5";
}
