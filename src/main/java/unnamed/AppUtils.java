/*
 * Hands out the shared activity list and builds a version label for the app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static AppManager getAppManager() {
        return AppManager.getAppManager();
    }

    public static String getVersionNameAndCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, version name 2.3.1 with code 45 gives "2.3.1(45)". If the package
            // cannot be found, the result is an empty string.
            return info.versionName + "(" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
