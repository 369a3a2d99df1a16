/*
 * Holds fixed build settings as public static final constants; the class is final and has no
 * methods, so it only supplies values.
 */
package com.quavero.blindbox;

public final class BlindBoxConfig {
  public static final boolean DEBUG = false;
  public static final String APP_KEY = "";
  @Deprecated
  public static final String LEGACY_KEY = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
