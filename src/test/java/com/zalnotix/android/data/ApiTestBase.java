package com.zalnotix.android.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.source.http.HttpDataSourceImpl;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;
import com.zalnotix.android.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.DynamicDomainManager;

/**
 * Starts the API stand-in on a free port, points the app at it and makes the repository as the
 * app does.
 */
public abstract class ApiTestBase {
    protected ApiServer server;
    protected DataRepository repository;

    @Before
    public void startApi() throws IOException {
        // Port 0 lets the system pick a free port, so each test gets its own server.
        server = new ApiServer(0);
        // The property is set before the cache is cleared, so the next lookup reads the new url.
        System.setProperty(DynamicDomainManager.BASE_URL, server.url());
        DynamicDomainManager.getInstance().clearCache();
        DynamicDomainManager.getInstance().appBodyCheckStrategy.lock = true;
        // These singletons are reset so the repository below is built against this server and a
        // fresh database.
        DataRepository.destroyInstance();
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.INSTANCE = null;
        AppRoomDatabase.INSTANCE = null;
        repository = Injection.provideDataRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Signs a user in on the server only.
     */
    protected UserInfoEntity register(String deviceId, String extra) throws IOException {
        // extra goes in raw and must begin with a comma, e.g. ,"age":20. deviceId also serves as
        // the name.
        String data = "{\"deviceId\":\"" + deviceId + "\",\"name\":\"" + deviceId + "\"" + extra + "}";
        return repository.userLogin("V1", RequestBody.create(data, MediaType.parse("application/json")), null).execute().getData();
    }

    /**
     * Signs a user in and keeps them as the app's user, as the sign-in screen does.
     */
    protected UserInfoEntity signIn(String deviceId) throws IOException {
        UserInfoEntity user = register(deviceId, "");
        repository.saveUserInfo(user);
        repository.setLoggedIn(true);
        return user;
    }

    /**
     * Idles the main looper until the condition holds (about twenty seconds at most).
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds with a 20 ms sleep each come to about 20 s, plus idle time.
        for (int i = 0; i < 1000; i++) {
            // Runs the main-thread callbacks posted so far before testing the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition never held");
    }
}
