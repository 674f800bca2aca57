/*
 * Retrofit endpoint that fetches the IM server list, putting version into the URL path and sending
 * userId as a query parameter.
 */
package unnamed;

import com.android.im.http.IMApiResponse;
import com.android.im.http.model.IMServerList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ImServerApi {


    @GET("api/message/app/{version}/server")
    ApiCall<IMApiResponse<IMServerList>> requestServerList(@Path("version") String version, @Query("userId") String userId);
}
