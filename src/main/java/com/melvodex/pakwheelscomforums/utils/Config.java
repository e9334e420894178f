/*
 * Loads settings from the key.properties asset through the application context and formats
 * timestamps. Every lookup opens and parses the asset again, so nothing is cached between
 * getBaseUrl, getProperty and getBuildKey.
 */
package com.melvodex.pakwheelscomforums.utils;

import com.melvodex.pakwheelscomforums.application.PakWheelsApplication;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

public class Config {
    public static final String BASE_URL = "BASE_URL";

    public static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

    private static Properties getProperties(){
        Properties properties = new Properties();
        // Try-with-resources closes the stream. If the asset cannot be opened or read, the error
        // goes to DebugHelper and an empty or partly loaded Properties is returned.
        try (InputStream inputStream = PakWheelsApplication.getAppContext().getResources().getAssets().open("key.properties")) {
            properties.load(inputStream);
        }catch (IOException ex){
            DebugHelper.printException(ex);
        }
        return properties;
    }

    public static String getProperty(String key){
        return getProperties().getProperty(key);
    }

    /**
     *
     * @return True means Development and False means Release Type
     */
    public static boolean getDryRun(){
        // Any build key other than PRODUCTION, which is 1, counts as a dry run.
        return GlobalConstants.PRODUCTION != getBuildKey();
    }

    public static String getBaseUrl(){
        return getProperty(BASE_URL);
    }

    public static String getTime(){
        return getTime(System.currentTimeMillis());
    }

    public static String getTime(long milliSeconds){
        Date date = new Date(milliSeconds);
        // The English locale keeps the digits and separators independent of the device language.
        DateFormat simple = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS_SSS, Locale.ENGLISH);
        return simple.format(date);
    }

    public static int getBuildKey(){
        // A missing or non-numeric URL_TYPE makes parseInt throw NumberFormatException.
        return Integer.parseInt(getProperties().getProperty("URL_TYPE"));
    }
}
