package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.StringRes;

import com.zalnotix.android.R;

import java.util.Locale;

/**
 * Country name and flag for an ISO country code; an unknown or missing code gets the "unknown"
 * name and the plain flag. The names (country_<iso>) are made at build time from the platform's
 * locale data (tools/android_prep.py).
 */
public final class CountryUtils {

    private CountryUtils() {
    }

    @StringRes
    public static int getCountryNameSafety(Context context, String iso) {
        // Locale.ROOT keeps "IN" as "in" under a Turkish default locale. For example, "US" looks
        // up country_us. getIdentifier returns 0 for a missing name.
        int id = iso == null ? 0 : context.getResources().getIdentifier("country_" + iso.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id != 0 ? id : R.string.country_unknown;
    }

    public static Bitmap getCountryBitmapSafety(Context context, String iso) {
        int id = iso == null ? 0 : context.getResources().getIdentifier("flag_" + iso.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        // A null iso or an unknown code falls back to flag_unknown.
        return BitmapFactory.decodeResource(context.getResources(), id != 0 ? id : R.drawable.flag_unknown);
    }
}
