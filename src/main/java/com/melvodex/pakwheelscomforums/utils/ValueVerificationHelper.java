/*
 * Decides whether a string holds a real value or only a placeholder.
 */
package com.melvodex.pakwheelscomforums.utils;

public class ValueVerificationHelper {

    public static final String N_A = "N/A";

    public static boolean isValueMissing(String givenStringValue){
        boolean isValueMissing = true;
        if(givenStringValue != null){
            if(!givenStringValue.isEmpty() && !GlobalConstants.ANY_TEXT.equals(givenStringValue) && !GlobalConstants.BLANK_STRING_KEY.equals(givenStringValue) && !GlobalConstants.ANYWHER.equals(givenStringValue) && !"null".equals(givenStringValue)){

                // Null, empty, literal null, Any with its trailing space, Anywhere and
                // blank_string_key are already ruled out, so only N/A is left to count as missing.
                // Matches are exact, so Any without the space counts as present.
                isValueMissing = N_A.equals(givenStringValue);
            }
        }
        return  isValueMissing;
    }
}
