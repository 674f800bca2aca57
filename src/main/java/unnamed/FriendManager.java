package unnamed;

/**
 * The user store under the name the dispatcher and the tasks use.
 */
public class FriendManager extends UserStore {
    /**
     * Created once when the class loads; getInstance always returns it.
     */
    private static final FriendManager INSTANCE = new FriendManager();

    public static FriendManager getInstance() {
        return INSTANCE;
    }
}
