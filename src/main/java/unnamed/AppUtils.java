package unnamed;

public final class AppUtils {

    private AppUtils() {
    }

    public static AppManager getAppManager() {
        return AppManager.getAppManager();
    }
}
