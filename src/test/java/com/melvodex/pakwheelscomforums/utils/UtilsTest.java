/*
 * Covers small helpers: Config reading properties and formatting timestamps,
 * ValueVerificationHelper treating placeholder strings as missing, and DebugHelper writing nothing
 * to the log.
 */
package com.melvodex.pakwheelscomforums.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void configReadsPropertiesAndFormatsTime() {
        assertEquals("0", Config.getProperty("URL_TYPE"));
        // Without an argument, getTime formats the current time as year-month-day, hours to
        // seconds, and three-digit milliseconds.
        assertTrue(Config.getTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}"));
        TimeZone zone = TimeZone.getDefault();
        try {
            // Formatting uses the default time zone, so it is pinned to UTC and restored in
            // finally, leaving other tests their usual zone.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2000-01-01 19:05:03.007", Config.getTime(946753503007L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void placeholdersCountAsMissing() {
        // "Any " with a trailing space counts as missing while "Any" does not, so the check
        // compares exact text without trimming.
        for (String missing : new String[]{null, "", "N/A", "null", "Any ", "Anywhere", "blank_string_key"}) {
            assertTrue(missing, ValueVerificationHelper.isValueMissing(missing));
        }
        assertFalse(ValueVerificationHelper.isValueMissing("Any"));
    }

    @Test
    public void debugOutputIsSilent() {
        DebugHelper.printData("forum", "payload");
        // Robolectric collects Log calls in ShadowLog; no entry may carry the printed message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> "payload".equals(log.msg)));
    }
}
