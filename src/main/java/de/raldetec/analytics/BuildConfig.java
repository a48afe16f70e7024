package de.raldetec.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_brand = "trinkgut";

  public static final String FLAVOR_environment = "live";

  public static final String FLAVOR = "liveTrinkgut";

  public static final String LIBRARY_PACKAGE_NAME = "de.raldetec.analytics";

  public static final String DATADOG_ENV = "production";
}
