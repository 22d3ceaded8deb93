package app.galtezo.axie.infinity;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "app.galtezo.axie.infinity";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.8.0";

  public static final int VERSION_CODE = 22052715;

  public static final String BASE_APIGW_URL = "https://api-gw.vendor.example";

  public static final String BASE_URL = "https://api-gw.vendor.example/game-apis/axie";

  public static final String RC_APIKEY = "YOUR_REVENUECAT_API_KEY";
}
