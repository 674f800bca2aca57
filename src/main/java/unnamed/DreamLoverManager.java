package unnamed;

/**
 * Counts the dream lovers the user has unlocked in this run of the app.
 */
public class DreamLoverManager {
    private static final DreamLoverManager INSTANCE = new DreamLoverManager();
    /**
     * Held in memory only; it starts at 0 in each process.
     */
    private int unlockCount;

    public static DreamLoverManager get() {
        return INSTANCE;
    }

    public int getDreamLoverUnlockCount() {
        return unlockCount;
    }

    public void setDreamLoverUnlockCount(int count) {
        unlockCount = count;
    }

    public void addDreamLoverUnlockCount() {
        unlockCount++;
    }
}
