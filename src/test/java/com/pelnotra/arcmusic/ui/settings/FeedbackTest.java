package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 56: settings -> Feedback writes the e-mail (Gmail first) with the app version and the device. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void feedbackRowWritesTheMail() {
        app.settings().getBinding().settingRow0.performClick();

        Intent sent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        assertEquals("com.google.android.gm", sent.getPackage());
        assertArrayEquals(new String[]{"contact@app.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("ArcMusic feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The settings row adds no text of the user's: the report ends with the memory line.
        assertTrue(text, text.startsWith("\n\n\nApp version: 1.2.0.108\nDevice model: ") && text.endsWith(" MB\n"));
    }
}
