package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the Xiaomi push SDK's (not served) fallback of one host: an address ("id"), its
 * expiry time in ms ("expires") and whether it is kept when the list is cleared ("sticky").
 */
public class FallbackEntry {
    public final String host;
    public String id;
    public long expires;
    public boolean sticky;

    public FallbackEntry(String host) {
        this.host = host;
    }

    public FallbackEntry fromJson(JSONObject json) throws JSONException {
        id = json.getString("id");
        expires = json.getLong("expires");
        sticky = json.optBoolean("sticky");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("expires", expires).put("sticky", sticky);
    }

    public String getId() {
        return id;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expires;
    }

    public boolean isAvailable() {
        return !isExpired();
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean matches(FallbackEntry other) {
        return host.equals(other.host) && id.equals(other.id);
    }
}
