package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the analytics SDKs behind the app's analytics manager (not served here): the
 * events sent and the attribution properties set are kept in memory.
 */
public class AnalyticsManager {
    public static final String TAG = "AnalyticsManager";
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public final List<String> events = new ArrayList<>();
    public final Map<String, Object> afProperty = new HashMap<>();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the attribution properties that differ from those sent before.
     */
    public synchronized void checkSendAfProperty(Map<String, Object> property) {
        for (Map.Entry<String, Object> entry : property.entrySet()) {
            if (!entry.getValue().equals(afProperty.get(entry.getKey()))) {
                afProperty.put(entry.getKey(), entry.getValue());
                events.add("af_property " + entry.getKey());
            }
        }
    }

    public synchronized void sendEvent(String name) {
        events.add(name);
    }

    public synchronized void sendEvent(String name, JSONObject properties) {
        events.add(name + " " + properties);
    }

    /**
     * The user signed out: their properties go.
     */
    public synchronized void logout() {
        afProperty.clear();
        events.add("logout");
    }
}
