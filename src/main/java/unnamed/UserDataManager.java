package unnamed;

/**
 * The user's counts of the running day, such as the messages translated so far.
 */
public class UserDataManager {
    /**
     * Created eagerly, so get() never returns null.
     */
    private static final UserDataManager INSTANCE = new UserDataManager();

    private int translateCount;

    public static UserDataManager get() {
        return INSTANCE;
    }

    public int getTranslateCount() {
        return translateCount;
    }
}
