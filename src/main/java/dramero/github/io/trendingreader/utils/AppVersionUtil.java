/*
 * Static helpers that query the PackageManager for this app's own package on every call, with no
 * caching.
 */
package dramero.github.io.trendingreader.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's own version name and code.
 */
public class AppVersionUtil {

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown unchecked, so the public getters need
            // no throws clause.
            throw new RuntimeException(e);
        }
    }
}
