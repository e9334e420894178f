package com.melvodex.pakwheelscomforums.utils;

/**
 * Delegates to Config, which reloads the properties asset on every call.
 */
public class BuildURLConfig {
    private static final String isMobileApp = "?mobile_app=1";

    /*
    returns the forum base url read from the properties asset
     */
    public static String getForumsBaseUrl(){
        return Config.getBaseUrl();
    }
}
