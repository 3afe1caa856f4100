/*
 * Prints every path and access flag the plugin reports for a fully set-up Robolectric Activity.
 * The calls follow a host's order: ask for the external count first, query each index below it,
 * then read the three internal path forms and their read and write flags. It asserts nothing and
 * only shows typical output.
 */
package com.elmeno.androiddatapathplugin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Unity's part; Robolectric plays the device's. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test public void run() {
        // setup() drives the Activity through its creation and resume steps, so it is usable as
        // the plugin's Context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidDataPathPlugin plugin = new AndroidDataPathPlugin(activity);

        int count = plugin.GetExternalDataPathCount();
        System.out.println("External: " + count);
        // Looping from 0 to count-1 queries only valid indexes, never the out-of-range ones that
        // yield "" and false.
        for (int i = 0; i < count; i++) {
            System.out.println(plugin.GetExternalDataPath(i) + " read=" + plugin.CanReadExternalDataPath(i)
                    + " write=" + plugin.CanWriteExternalDataPath(i));
        }
        System.out.println("Internal: " + plugin.GetInternalDataPath());
        System.out.println("Absolute: " + plugin.GetInternalDataPathAbsolute());
        System.out.println("Canonical: " + plugin.GetInternalDataPathCanonical());
        System.out.println("read=" + plugin.CanReadInternalDataPath() + " write=" + plugin.CanWriteInternalDataPath());
    }
}
