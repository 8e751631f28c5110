/*
 * Application subclass that prepares the process before any activity runs. The framework calls
 * attachBaseContext first, which installs secondary dex files through MultiDexInstaller when the
 * VM cannot load them itself. It then calls onCreate, which initialises Firebase and stores this
 * instance in mInstance for getInstance to return. A caller that uses getInstance before onCreate
 * has run gets null.
 */
package com.gardarel.boostlike;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

import androidx.multidex.MultiDexInstaller;

import com.google.firebase.FirebaseApp;

public class AppController extends Application {

    public static AppController mInstance;

    public String label;

  // Installs the secondary dex files unless the VM already supports multidex.
  @Override
  public final void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      HashSet installedApks = MultiDexInstaller.installedApk;
      Log.i("MultiDex", "Installing application");
      String result;
      if (MultiDexInstaller.IS_VM_MULTIDEX_CAPABLE) {
          result = "VM has multidex support, MultiDex support library is disabled.";
      } else {
          try {
              ApplicationInfo applicationInfo;
              try {
                  applicationInfo = getApplicationInfo();
              } catch (RuntimeException e) {
                  // A RuntimeException here is taken to mean a test context, so applicationInfo
                  // becomes null and the check below returns before any installation or final log
                  // line.
                  Log.w("MultiDex",
                          "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                          e);
                  applicationInfo = null;
              }
              if (applicationInfo == null) {
                  Log.i("MultiDex",
                          "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                  return;
              }
              // Hands the installer the installed APK path and the app's private data directory;
              // any exception thrown during installation is caught below.
              MultiDexInstaller.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
              result = "install done";
          } catch (Exception e) {
              Log.e("MultiDex", "MultiDex installation failure", e);
              // Rethrowing stops application startup; the new exception keeps only the cause's
              // message, not the cause object itself.
              throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
          }
      }
      Log.i("MultiDex", result);
  }

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Set only after Firebase is initialised, so a caller that gets a non-null instance can
        // already use Firebase.
        mInstance = this;

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.gardarel.boostlike",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }



}
