package ixrono.cool.black.theme;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ixrono.cool.black.theme";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10000;
    public static final String VERSION_NAME = "";
}
