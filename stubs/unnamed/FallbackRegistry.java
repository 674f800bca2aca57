package unnamed;

/**
 * Stands in for the Xiaomi push SDK's (not served) host manager as HostFallbacks calls it: it keeps
 * the fallback last selected.
 */
public class FallbackRegistry {
    public static final FallbackRegistry instance = new FallbackRegistry();
    public String selected;

    public static FallbackRegistry getInstance() {
        return instance;
    }

    public void markSelected(String id) {
        selected = id;
    }
}
