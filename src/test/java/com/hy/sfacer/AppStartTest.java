/*
 * Checks under Robolectric that the application object is the app's singleton, and that the single
 * launcher activity from the manifest starts and shows its main layout.
 */
package com.hy.sfacer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Robolectric supplies a fresh application and the manifest's activities for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherFromManifestStartsWithItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof SFaceApplication);
        // getInstance must return the same object Robolectric created, or the app's singletons
        // would point at another application.
        assertEquals(context, SFaceApplication.getInstance());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity in this package may answer the launcher intent.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its layout is inflated.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        // Finding main_content in the view tree shows that the launcher's layout was set.
        assertNotNull(activity.findViewById(R.id.main_content));
    }
}
