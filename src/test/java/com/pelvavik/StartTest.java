/*
 * Checks that the app opens on StartScreen showing the start-test and description texts taken from
 * string resources, then saves the last drawn frame as a PNG so it can be looked at.
 */
package com.pelvavik;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.pelvavik.bennettest.core.StartScreen;

import org.junit.Test;

import java.io.FileOutputStream;
import java.util.Map;

public class StartTest extends AppTestBase {
    /** The first screen is StartScreen with its texts from the string resources; writes target/start-screen.png. */
    @Test
    public void startsOnStartScreenWithTextsFromResources() throws Exception {
        assertTrue(screen() instanceof StartScreen);
        Map<String, float[]> texts = texts();
        // The drawn texts' key set is the failure message, so a miss lists every text that was on
        // screen.
        assertTrue(texts.keySet().toString(), texts.containsKey(string(com.pelvavik.bennettest.R.string.start_test)));
        assertTrue(texts.containsKey(string(com.pelvavik.bennettest.R.string.test_desc)));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            lastFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
