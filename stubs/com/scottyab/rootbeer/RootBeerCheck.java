// Stand-in for rootbeer-lib 0.1.0's private RootBeer.isAnyPackageFromListInstalled: RootBeer with that package check open to callers.
package com.scottyab.rootbeer;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.util.QLog;

import java.util.List;

public class RootBeerCheck extends RootBeer {

    private final Context context;

    public RootBeerCheck(Context context) {
        super(context);
        this.context = context;
    }

    /** Whether any of the packages is installed; each one found is logged. */
    public boolean isAnyPackageFromListInstalled(List<String> packages) {
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                QLog.e(packageName + " ROOT management app detected!");
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return result;
    }
}
