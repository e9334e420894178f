/*
 * Sends debug text to Log.d and exception traces to printStackTrace behind one switch, MODE_DEBUG.
 * While that switch is false, every output method returns before printing anything.
 */
package com.melvodex.pakwheelscomforums.utils;

import android.util.Log;

public final class DebugHelper {

    private static final boolean MODE_DEBUG = false;
    public static final String EXCEPTION = "Exception = ";
    private static final String TAG = "DebugHelper";

    private DebugHelper(){ }

    public static void trackException(Exception e){
        printException(e);
    }

    public static void trackError(String tag, Error e){
        if(!MODE_DEBUG){ return; }
        //TODO write track exceptions code after implementing analytics stack
    }

    public static void printData(String data){
        // The tag, including the formatted time, is built before the debug check, so
        // Config.getTime runs even when nothing is logged.
        printData(TAG+Config.getTime(), data);
    }

    public static void printData(String tag, String data){
        if(!MODE_DEBUG){ return; }
        // String.valueOf turns a null message into the text null.
        Log.d(tag, String.valueOf(data));
    }

    public static void print(String tag, Exception exception){
        if(!MODE_DEBUG){ return; }
        // The tag is ignored here, and the trace goes to standard error.
        exception.printStackTrace();
    }

    public static void printException(Exception e){
        if(!MODE_DEBUG){ return; }
        printException(TAG, e);
    }

    public static void printException(String tag, Exception e){
        print(tag,e);
    }
}
