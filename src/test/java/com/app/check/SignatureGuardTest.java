/*
 * Checks under Robolectric that when the app's own package reports a signature set by the test,
 * checkSignature leaves a task on the main looper due two to six seconds later.
 */
package com.app.check;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureGuardTest {
    @Test
    public void foreignSignatureSchedulesExitTwoToSixSecondsLater() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        info.signatures = new Signature[] {new Signature("abcd")};
        // Registers the made-up signature under the app's own package name, so any package-manager
        // lookup for this app returns it.
        shadowOf(context.getPackageManager()).installPackage(info);

        SignatureGuard.checkSignature(context);

        // Delay is the next queued task's due time minus current uptime, both on the uptime clock.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                - SystemClock.uptimeMillis();
        // Both bounds are inclusive.
        assertTrue(delay >= 2000 && delay <= 6000);
    }
}
