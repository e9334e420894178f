/*
 * Checks that Robolectric boots the manifest's application class and that its startup leaves
 * Config filled from assets.
 */
package com.melvodex.pakwheelscomforums.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melvodex.pakwheelscomforums.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PakWheelsApplicationTest {

    @Test
    public void manifestApplicationStartsWithConfigFromAssets() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PakWheelsApplication);
        // getAppContext must hand back the very instance Robolectric created, so static callers
        // reach the running application.
        assertSame(RuntimeEnvironment.getApplication(), PakWheelsApplication.getAppContext());
        assertEquals("https://www.pakwheels.com/forums/", Config.getBaseUrl());
        // URL_TYPE 0 is not PRODUCTION, so analytics run dry.
        assertEquals(0, Config.getBuildKey());
        assertTrue(Config.getDryRun());
    }
}
