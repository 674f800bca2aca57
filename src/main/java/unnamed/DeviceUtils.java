/*
 * Reads device facts from the platform: OS release, default locale language and country, current
 * time zone offset, and SIM operator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {
    public static String getAndroidOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static int getDevTimeZoneSecond() {
        // The offset in effect now, including daylight saving, in seconds: UTC+5:30 gives 19800.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string when the telephony service is not available.
        return manager == null ? "" : manager.getSimOperator();
    }

    public static String getSysCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
