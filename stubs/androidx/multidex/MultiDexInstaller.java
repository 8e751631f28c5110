// Stand-in for multidex 2.0.1's private installer state (installedApk, IS_VM_MULTIDEX_CAPABLE) read by AppController, handing the install on to androidx.multidex.MultiDex.install.
package androidx.multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class MultiDexInstaller {

    /** Source APKs whose secondary dex files are installed. */
    public static final HashSet<File> installedApk = new HashSet<>();

    /** Whether the VM loads secondary dex files itself (java.vm.version 2.1 or later, as ART). */
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    /** Installs the secondary dex files of the source APK once; MultiDex finds the data dir itself. */
    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        synchronized (installedApk) {
            if (!installedApk.contains(sourceApk)) {
                // Only the context reaches MultiDex.install: sourceApk just keys the once-only
                // check and dataDir is ignored, unlike multidex's doInstallation, which uses both.
                MultiDex.install(context);
                installedApk.add(sourceApk);
            }
        }
    }

    private static boolean isVmMultidexCapable(String vmVersion) {
        try {
            String[] parts = vmVersion.split("\\.");
            int major = Integer.parseInt(parts[0]);
            int minor = Integer.parseInt(parts[1]);
            return major > 2 || (major == 2 && minor >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
