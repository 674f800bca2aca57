package unnamed;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.data.source.http.response.BlackListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's state the IM layer asks about, and the address of the IM server (a setting, "host:port").
 */
public class ImSettings {
    public static final ImSettings INSTANCE = new ImSettings();
    /**
     * Both names refer to one object.
     */
    public static final ImSettings instance = INSTANCE;
    private static final int BLACK_LIST_PAGE_SIZE = 20;

    private volatile String serverAddress;
    private volatile boolean vip;
    private volatile boolean onlineWithoutCall;
    private volatile boolean talking;
    private volatile long randomLiveUid;

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isOnlineWithoutCall() {
        return onlineWithoutCall;
    }

    public void setOnlineWithoutCall(boolean onlineWithoutCall) {
        this.onlineWithoutCall = onlineWithoutCall;
    }

    /**
     * In a live talk; with includeCall also in an IM media call.
     */
    public boolean isTalking(boolean includeCall) {
        // With includeCall false, only the live-talk flag counts.
        return talking || (includeCall && ChatManager.getInstance().isCalling());
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public long getRandomLiveUid() {
        return randomLiveUid;
    }

    public void setRandomLiveUid(long randomLiveUid) {
        this.randomLiveUid = randomLiveUid;
    }

    /**
     * A greeting opens a conversation when it comes from the random-live peer or one already talked to.
     */
    public boolean isInsertConversation(long uid) {
        // randomLiveUid is 0 until set, so a uid of 0 also matches then.
        return uid == randomLiveUid || ConversationManager.getInstance().queryConversationByConId(uid) != null;
    }

    /**
     * The signed-in user's black list from the API, page by page; the callback gets all of it on the
     * main thread. Without an API server set, or when a page fails, the callback is not called and
     * the local store is all there is.
     */
    public void fetchBlackList(long userId, ImCallbacks.BlackListCallback callback) {
        // With no API server there is no request at all, and the callback never runs.
        if (DynamicDomainManager.getInstance().getBaseUrl() != null) {
            fetchBlackListPage(1, new ArrayList<>(), callback);
        }
    }

    private void fetchBlackListPage(int page, List<Long> list, ImCallbacks.BlackListCallback callback) {
        DataRepository repository = Injection.provideDataRepository(Injection.getApplication());
        repository.getBlackListUser("V1", BLACK_LIST_PAGE_SIZE, page).enqueue(new ResponseCallback<BaseResponse<BlackListResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<BlackListResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<BlackListResponse>> call, BaseResponse<BlackListResponse> response) {
                // An unsuccessful response ends the paging. The pages gathered so far are dropped
                // and the callback never runs.
                if (!response.isSuccess() || response.getData() == null) {
                    return;
                }
                List<BaseUserInfoEntity> users = response.getData().getList();
                // An empty or missing page ends the paging. For example, 45 ids at 20 per page
                // come as 20, 20 and 5; page 4 is empty, and the callback then gets all 45.
                if (users == null || users.isEmpty()) {
                    callback.onBlackListFetched(list);
                    return;
                }
                for (BaseUserInfoEntity user : users) {
                    list.add(user.getUid());
                }
                // One request per page, in order; the same list collects ids across all calls.
                fetchBlackListPage(page + 1, list, callback);
            }

            @Override
            public void onError(Call<BaseResponse<BlackListResponse>> call, HttpError error) {
                // An error also stops the paging, and the callback is not called.
                ImLog.w("im settings", "black list not fetched: " + error.getMessage());
            }
        });
    }
}
