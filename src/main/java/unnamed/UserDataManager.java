package unnamed;

import android.content.Context;

import com.zalnotix.android.app.VideoChatApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's day-by-day usage kept on the device: how many translations were made today.
 */
public class UserDataManager {

    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager get() {
        return INSTANCE;
    }

    public int getTranslateCount() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return VideoChatApp.get().getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt("translate_count_" + today, 0);
    }
}
