package unnamed;

/**
 * ImService under the name the dispatcher, the tasks and the screens use; it holds the one instance.
 */
public class IMManager extends ImService {
    /**
     * Created once when the class loads; ImService.getInstance returns this same object.
     */
    private static final IMManager INSTANCE = new IMManager();

    public static IMManager getInstance() {
        return INSTANCE;
    }
}
