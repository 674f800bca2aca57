package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zalnotix.android.data.source.http.AppBodyCheckStrategy;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Owns Retrofit and its OkHttp client. The API server is a setting: the system property "api.url"
 * (e.g. http://127.0.0.1:8080/), and "api.url.NAME" for a method marked @DomainName("NAME").
 * Domains read from the settings are cached until clearCache(); DynamicDomainInterceptor points
 * each request at the current one, so services made earlier follow a change.
 */
public class DynamicDomainManager {
    public static final String BASE_URL = "api.url";

    /**
     * volatile is what makes the double-checked locking in getInstance sound.
     */
    public static volatile DynamicDomainManager instance;

    public final Map<String, HttpUrl> domainCache = new ConcurrentHashMap<>();
    public Retrofit retrofit;
    /** Looks at every reply for a signed-out or invalid token. */
    public final AppBodyCheckStrategy appBodyCheckStrategy = new AppBodyCheckStrategy();

    public static DynamicDomainManager getInstance() {
        if (instance == null) {
            synchronized (DynamicDomainManager.class) {
                if (instance == null) {
                    instance = new DynamicDomainManager();
                }
            }
        }
        return instance;
    }

    public synchronized <T> T create(Class<T> service) {
        // Retrofit is built once. A later change of api.url does not rebuild it;
        // DynamicDomainInterceptor redirects each request instead.
        if (retrofit == null) {
            HttpUrl baseUrl = getBaseUrl();
            if (baseUrl == null) {
                // Fails fast when the property is missing or doesn't parse.
                throw new IllegalStateException("no API server set: -D" + BASE_URL + "=http://host:port/");
            }
            // The signed-in user's token goes with every request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new DynamicDomainInterceptor())
                    .addInterceptor(chain -> {
                        // Read on every request, so signing in or out applies without rebuilding
                        // the client. A request goes out without the header while no token exists.
                        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
                        Request request = chain.request();
                        if (user != null && user.getToken() != null) {
                            // header() replaces any token header the request already carries.
                            request = request.newBuilder().header("token", user.getToken()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(new ApiCallImpl.Factory())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(Void.class, new VoidAdapter()).create()))
                    .build();
        }
        // Each call makes a new service proxy over the same Retrofit and client.
        return retrofit.create(service);
    }

    public boolean isDynamicDomain() {
        return getBaseUrl() != null;
    }

    public HttpUrl getBaseUrl() {
        return domain(BASE_URL);
    }

    public HttpUrl obtainParserDomainUrl(String domainName, HttpUrl url) {
        HttpUrl domain = domain(BASE_URL + "." + domainName);
        // Null when no api.url.NAME is set; the request then keeps its URL.
        return domain == null ? null : parseHttpUrl(domain, url);
    }

    /**
     * The request URL moved to the domain's scheme, host and port.
     */
    public HttpUrl parseHttpUrl(HttpUrl domain, HttpUrl url) {
        return url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
    }

    public void clearCache() {
        domainCache.clear();
    }

    private HttpUrl domain(String setting) {
        HttpUrl url = domainCache.get(setting);
        if (url == null) {
            String value = System.getProperty(setting);
            // HttpUrl.parse returns null for text that isn't an http or https URL.
            url = value == null ? null : HttpUrl.parse(value);
            // Only parsed URLs are cached, since ConcurrentHashMap rejects null values. A missing
            // or bad setting is read again on every call.
            if (url != null) {
                domainCache.put(setting, url);
            }
        }
        return url;
    }

    /**
     * The data of a BaseResponse<Void> reply carries nothing.
     */
    public static class VoidAdapter extends TypeAdapter<Void> {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            // Consumes whatever the value holds so the reader stays in step with the rest of the
            // reply.
            in.skipValue();
            return null;
        }
    }
}
