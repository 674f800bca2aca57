/*
 * Checks the Robolectric SDK level the suite runs on, the package name, and that the
 * setting_version string keeps its pinned resource id.
 */
package com.zalnotix.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void pinnedIdComesOutOfAaptAsPinned() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("com.zalnotix.android", context.getPackageName());
        assertEquals(0x7f1104ef, R.string.setting_version);
        // Looks the resource up by a literal decimal id, so this passes only while that id still
        // names setting_version.
        assertEquals("setting_version", context.getResources().getResourceEntryName(2131821807));
        assertEquals("Version", context.getString(2131821807));
    }
}
