package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zalnotix.android.R;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's language (kept locally; by default the device's when the app offers it, else "en")
 * and the language incoming messages are translated into (the user's choice, else the app's).
 */
public final class LanguageSettings {

    private LanguageSettings() {
    }

    public static String getAppLanguage() {
        // A stored code always wins, even one that is not in the supported list.
        String code = LocalDataSourceImpl.getInstance().getLanguageCode();
        if (code != null) {
            return code;
        }
        // The system resources give the device's locale, untouched by setAppLocale on the app's
        // own resources.
        String device = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        String[] supported = Injection.getApplication().getResources().getStringArray(R.array.support_app_language);
        // Only the language part is compared, so a device set to pt-BR matches "pt".
        return Arrays.asList(supported).contains(device) ? device : "en";
    }

    public static Locale getAppLocale() {
        return Locale.forLanguageTag(getAppLanguage());
    }

    public static void setCurrentLanguage(String code) {
        LocalDataSourceImpl.getInstance().setLanguageCode(code);
    }

    /**
     * Puts the app language into the context's resources and the default locale.
     */
    public static void setAppLocale(Context context) {
        Locale locale = getAppLocale();
        // Also set as the default so that formatting done outside resources follows the app
        // language.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public static String getTranslateLanguage() {
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        // Each step is null-checked; a user with no chosen language gets the app language.
        if (user != null && user.getTranslateLanguage() != null && user.getTranslateLanguage().getCode() != null) {
            return user.getTranslateLanguage().getCode();
        }
        return getAppLanguage();
    }

    public static Locale getTranslateLanguageLocale() {
        return Locale.forLanguageTag(getTranslateLanguage());
    }
}
