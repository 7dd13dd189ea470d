package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.boogoo.activity.GuideActivity;
import com.app.boogoo.activity.LoadingActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.util.UserInfoPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J01/J02: the launcher shows the welcome image, then the guide on the first run or the main tabs. */
public class StartUpTest extends AppTestBase {

    @Test
    public void firstRunGoesFromTheWelcomeScreenToTheGuide() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        final ShadowActivity shadow = shadowOf(loading);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void laterRunsGoToTheMainTabs() throws Exception {
        UserInfoPrefs.getInstance().putValue(App.appContext, "isFirst", true);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        final ShadowActivity shadow = shadowOf(loading);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
