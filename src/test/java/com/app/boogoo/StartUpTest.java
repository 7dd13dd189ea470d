/*
 * Robolectric test of the launcher on a fresh install. It sets up LoadingActivity, waits until
 * that activity has started another one, and then checks that the started screen is GuideActivity
 * and that the loading screen is finishing.
 */
package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.boogoo.activity.GuideActivity;
import com.app.boogoo.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** On the first run the launcher shows the welcome image, then the guide. */
public class StartUpTest extends AppTestBase {

    @Test
    public void firstRunGoesFromTheWelcomeScreenToTheGuide() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        final ShadowActivity shadow = shadowOf(loading);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still receives it.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
