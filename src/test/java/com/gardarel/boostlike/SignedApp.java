/*
 * Returns the usual package manager, but when this app's stored package info has no signatures it
 * is given a single three-byte signature, so code reading the signing certificate gets a non-null
 * array; info that already has signatures is left as it is.
 */
package com.gardarel.boostlike;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** The app as a device installs it: Robolectric's package carries no signing certificate, a device's does. */
public class SignedApp extends AppController {
    @Override
    public PackageManager getPackageManager() {
        PackageManager pm = super.getPackageManager();
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo(getPackageName());
        if (info != null && info.signatures == null) {
            info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        }
        return pm;
    }
}
