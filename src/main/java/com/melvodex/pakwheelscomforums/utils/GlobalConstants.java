/*
 * Shared constants: the production build key, URL pieces, and placeholder texts that
 * ValueVerificationHelper treats as missing values.
 */
package com.melvodex.pakwheelscomforums.utils;

public class GlobalConstants {

    /**
     * Config.getDryRun compares this with the URL_TYPE property.
     */
    public static final int PRODUCTION = 1;
    public static final String  PAKWHEELS_BASE_ADDRESS = "www.pakwheels.com";
    public static final String HTTP_SCHEME = "http://";
    public static final String SCHEME_POST_FIX = "://";
    public static final String HTTPS_SCHEME = "https://";
    public static final String BACK_SLASH = "/";
    public static final String BLANK_STRING_KEY = "blank_string_key";
    public static final String ANY_TEXT = "Any ";
    public static final String ANYWHER = "Anywhere";

    public class IntentKeys{
        public static final String PUSH_URL_KEY = "url";
    }
}
