package unnamed;

import com.android.im.model.IMBlack;

import java.util.ArrayList;
import java.util.List;

/**
 * The local copy of the black list as the server last gave it.
 */
public class BlackListStore {
    private static final BlackListStore INSTANCE = new BlackListStore();

    private final List<IMBlack> blacks = new ArrayList<>();

    public static BlackListStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a copy, so callers may iterate it while update runs.
     */
    public synchronized List<IMBlack> sync() {
        return new ArrayList<>(blacks);
    }

    /**
     * Replaces the whole list; a null list throws NullPointerException from addAll.
     */
    public synchronized void update(List<IMBlack> list) {
        blacks.clear();
        blacks.addAll(list);
    }
}
