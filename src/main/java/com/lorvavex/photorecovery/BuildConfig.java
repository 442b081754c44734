package com.lorvavex.photorecovery;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvavex.photorecovery";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "14.7";
  public static final int VERSION_CODE = 139;
  public static final String SERVER_URL = "https://{region_name}-{project_name}.cloudfunctions.net";
}
