package com.bumptech.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 56: the feedback e-mail goes to Gmail first, with the app version, the device and the user's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackEmailTest {
    @Test
    public void feedbackMailCarriesTheReportAndTheUsersText() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(c_2.z(app, "Skips after a call"));

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        assertEquals("com.google.android.gm", sent.getPackage());
        assertArrayEquals(new String[]{"contact@app.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("ArcMusic feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("\n\n\nApp version: 1.2.0.108\nDevice model: "));
        assertTrue(text, text.endsWith("MB\nSkips after a call\n"));
        // Started from the application, the mail app gets a task of its own.
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void blankTextIsLeftOut() {
        Application app = RuntimeEnvironment.getApplication();

        c_2.z(app, "   ");

        String text = shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith(" MB\n"));
        assertFalse(text, text.contains("   \n"));
    }
}
