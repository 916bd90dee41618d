package com.weltarix.drawin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weltarix.drawin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google_mopubNone";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.0.8";
  public static final long BUILD_TIME = 1532348519934L;
  public static final String FLAVOR_base_version = "google_mopub";
  public static final String FLAVOR_objective_store = "none";
  public static final String APP_SCREEN_ORIENTATION = "portrait";
}
