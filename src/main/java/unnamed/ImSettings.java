package unnamed;

/**
 * The app's state the IM layer asks about, and the address of the IM server (a setting, "host:port").
 */
public class ImSettings {
    public static final ImSettings INSTANCE = new ImSettings();
    public static final ImSettings instance = INSTANCE;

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
        return uid == randomLiveUid || ConversationManager.getInstance().queryConversationByConId(uid) != null;
    }

    /**
     * The server's black list comes from the API (the data layer's black-list call); until that is
     * joined here the callback is not called and the local store is all there is.
     */
    public void fetchBlackList(long userId, ImCallbacks.BlackListCallback callback) {
    }
}
