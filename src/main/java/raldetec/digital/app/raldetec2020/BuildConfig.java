package raldetec.digital.app.raldetec2020;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.beverage.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "liveBeverage";
  public static final int VERSION_CODE = 18491;
  public static final String VERSION_NAME = "1.7.1";
  public static final String FLAVOR_environment = "live";
  public static final String FLAVOR_brand = "beverage";
}
