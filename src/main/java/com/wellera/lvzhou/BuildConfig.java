package com.wellera.lvzhou;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellera.lvzhou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.10";
  public static final String BASE_URL = "https://api.service.example/";
  public static final String BASE_WEB_URL = "https://web.service.example/";
  public static final boolean LOG_DEBUG = false;
  public static final String SFT_APP_ID = "YOUR_SFT_APP_ID";
  public static final int SFT_ENVIRONMENT = 0;
}
