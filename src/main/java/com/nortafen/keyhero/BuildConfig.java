package com.nortafen.keyhero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nortafen.keyhero";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 19036;
  public static final String VERSION_NAME = "1.5.7";
  public static final String DATA_API_URL = "https://api.service.example/api";
  public static final String BASE_URL = "https://accounts.service.example";
  public static final String CLIENT_BASE64 = "SGlsbG1hbi5Nb2JpbGU6RjVxYkBwQkIqUDA0T0A=";
  public static final String STORE_LOCATOR_URL = "https://www.service.example/locations/";
}
