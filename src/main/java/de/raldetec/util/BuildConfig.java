package de.raldetec.util;

/**
 * Build constants of the core module. Its only flavor dimension is the brand, so FLAVOR is the brand
 * name; this build is the beverage (trinkgut) brand, as the app's and analytics' BuildConfig say.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "trinkgut";

  public static final String LIBRARY_PACKAGE_NAME = "de.raldetec.core";
}
