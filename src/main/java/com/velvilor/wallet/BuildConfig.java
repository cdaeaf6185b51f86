package com.velvilor.wallet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvilor.wallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "OUTProduct";
  public static final boolean DEBUG_LOCAL_LOGIN = false;
  /** 是否使用dns解析的ip地址 */
  public static final boolean IS_SUPPORT_DNS = false;
  /** 上线时 产品分支所提交代码的commit信息 */
  public static final String LAST_CI = "devuser_refine: add another root ssl cert_7f6792772_'2020-07-12_20:57'_master_out";
  /** 是否打印日志 */
  public static final boolean OPEN_LOG = false;
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String PLATEFORM = "OUT";
  public static final String FLAVOR_environment = "product";
  public static final String FLAVOR_sdk_flavor = "OUT";
  public static final String BUILD_TIME = "202007131426";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.13";
}
