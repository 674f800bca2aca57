package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The queue of popup windows; a window that decides not to show takes itself out of it.
 */
public class DialogQueueManager {
    private static final DialogQueueManager INSTANCE = new DialogQueueManager();
    /**
     * A name given twice is stored once; the order of first disabling is kept.
     */
    private final Set<String> disabled = new LinkedHashSet<>();

    public static DialogQueueManager getInstance() {
        return INSTANCE;
    }

    public void disableWindow(String name) {
        disabled.add(name);
    }
}
