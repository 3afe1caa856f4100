/*
 * Tests AndroidDataPathPlugin against Robolectric's application, comparing each getter with the
 * matching java.io.File call on the same directory. The plugin(...) helper wraps the app in a
 * ContextWrapper that overrides getFilesDir and getExternalFilesDirs. This lets a test feed in
 * chosen directories, null entries or missing folders and check that the plugin answers with "" or
 * false. JUnit builds a fresh instance per test, so app and the default plugin are never shared
 * between tests.
 */
package com.elmeno.androiddatapathplugin;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidDataPathPluginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AndroidDataPathPlugin plugin = new AndroidDataPathPlugin(app);

    /**
     * The varargs array is returned as-is for any type argument, so plugin(dir) with no extras
     * reports zero external devices.
     */
    private AndroidDataPathPlugin plugin(File filesDir, File... externalDirs) {
        return new AndroidDataPathPlugin(new ContextWrapper(app) {
            @Override public File getFilesDir() { return filesDir; }
            @Override public File[] getExternalFilesDirs(String type) { return externalDirs; }
        });
    }

    @Test public void externalDataPaths() {
        File[] dirs = app.getExternalFilesDirs(null);
        assertEquals(dirs.length, plugin.GetExternalDataPathCount());
        assertEquals(dirs[0].getPath(), plugin.GetExternalDataPath(0));
    }

    @Test public void externalDataPathAccess() {
        assertTrue(plugin.CanReadExternalDataPath(0) && plugin.CanWriteExternalDataPath(0));
    }

    @Test public void internalDataPaths() throws Exception {
        File dir = app.getFilesDir();
        assertEquals(dir.getPath(), plugin.GetInternalDataPath());
        assertEquals(dir.getAbsolutePath(), plugin.GetInternalDataPathAbsolute());
        assertEquals(dir.getCanonicalPath(), plugin.GetInternalDataPathCanonical());
    }

    @Test public void internalDataPathAccess() {
        assertTrue(plugin.CanReadInternalDataPath() && plugin.CanWriteInternalDataPath());
    }

    @Test public void badIndexOrUnavailableDeviceGivesNothing() {
        File dir = app.getFilesDir();
        // The array {null, dir} models an unavailable device at index 0 and a usable one at index
        // 1. Indexes -1 and 2 lie outside its length of 2, so all three must give "" and false.
        AndroidDataPathPlugin twoDevices = plugin(dir, null, dir);
        for (int index : new int[] {-1, 0, 2}) {
            assertEquals("", twoDevices.GetExternalDataPath(index));
            assertFalse(twoDevices.CanReadExternalDataPath(index) || twoDevices.CanWriteExternalDataPath(index));
        }
        assertEquals(dir.getPath(), twoDevices.GetExternalDataPath(1));
    }

    @Test public void missingFolderCanBeNeitherReadNorWritten() {
        // A relative path resolved against the working directory, expected not to exist, so it is
        // neither readable nor writable.
        File missing = new File("missing");
        AndroidDataPathPlugin gone = plugin(missing, missing);
        assertFalse(gone.CanReadExternalDataPath(0) || gone.CanWriteExternalDataPath(0));
        assertFalse(gone.CanReadInternalDataPath() || gone.CanWriteInternalDataPath());
    }

    @Test public void internalPathForms() throws Exception {
        File link = new File(app.getCacheDir(), "link");
        // The link in the cache directory points at the files directory. The absolute form should
        // keep the link's own path while the canonical form resolves through it.
        Files.createSymbolicLink(link.toPath(), app.getFilesDir().toPath());
        assertEquals(link.getPath(), plugin(link).GetInternalDataPathAbsolute());
        assertEquals(app.getFilesDir().getCanonicalPath(), plugin(link).GetInternalDataPathCanonical());
        // A path containing a NUL character cannot be canonicalised, and the plugin is expected to
        // turn that failure into an empty string.
        assertEquals("", plugin(new File("bad\0path")).GetInternalDataPathCanonical());
    }
}
