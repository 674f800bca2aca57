/*
 * Holds the fallback entries for one host in an ordered list where position matters, because
 * selection scans from the end, so later entries are preferred. The list round-trips through JSON
 * as a "host" string plus an "fbs" array. Entries can be replaced in place by matching, or pruned
 * by expiry or stickiness. Methods that read or change the list are synchronized on the instance,
 * but getFallbacks hands out the list field itself.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostFallbacks {
    public String host;
    public final ArrayList<FallbackEntry> fallbacks = new ArrayList();

    public HostFallbacks() {
    }

    /**
     * TextUtils.isEmpty rejects both null and "", while the no-argument constructor leaves host
     * null until fromJson sets it.
     */
    public HostFallbacks(String host) {
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("the host is empty");
        }
        this.host = host;
    }

    // Picks the most recently added available entry and marks it as selected.
    public synchronized FallbackEntry selectFallback() {
        FallbackEntry fallbackEntry;
        int numFallbacks = this.fallbacks.size();
        // Example: with three entries where index 2 is unavailable and index 1 is available, index
        // 1 is returned; if none are available the result is null.
        for (int i = numFallbacks - 1; i >= 0; i--) {
            fallbackEntry = this.fallbacks.get(i);
            if (fallbackEntry.isAvailable()) {
                FallbackRegistry.getInstance().markSelected(fallbackEntry.getId());
                return fallbackEntry;
            }
        }
        return null;
    }

    public synchronized HostFallbacks fromJson(JSONObject json) throws JSONException {
        this.host = json.getString("host");
        JSONArray fbs = json.getJSONArray("fbs");
        // Each parsed entry is appended after any already present and built with the host read
        // just above, so the "host" key must be present before entries are parsed.
        for (int i = 0; i < fbs.length(); i++) {
            this.fallbacks.add(new FallbackEntry(this.host).fromJson(fbs.getJSONObject(i)));
        }
        return this;
    }

    public String getHost() {
        return this.host;
    }

    public ArrayList<FallbackEntry> getFallbacks() {
        return this.fallbacks;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json;
        JSONArray fbs;
        json = new JSONObject();
        json.put("host", this.host);
        fbs = new JSONArray();
        Iterator it = this.fallbacks.iterator();
        while (it.hasNext()) {
            fbs.put(((FallbackEntry) it.next()).toJson());
        }
        json.put("fbs", fbs);
        return json;
    }

    public synchronized void addOrReplace(FallbackEntry entry) {
        int i;
        // The first matching entry is overwritten at its current position; with no match the loop
        // ends with i equal to size, e.g. 2 for two entries, so the entry is appended and becomes
        // selectFallback's first candidate.
        for (i = 0; i < this.fallbacks.size(); i++) {
            if (this.fallbacks.get(i).matches(entry)) {
                this.fallbacks.set(i, entry);
                break;
            }
        }
        if (i >= this.fallbacks.size()) {
            this.fallbacks.add(entry);
        }
    }

    // true: drop expired entries; false: drop every entry that is not sticky.
    public synchronized void pruneFallbacks(boolean retainSticky) {
        // Walking backwards keeps removals from shifting entries not yet visited.
        for (int i = this.fallbacks.size() - 1; i >= 0; i--) {
            FallbackEntry entry = this.fallbacks.get(i);
            if (retainSticky) {
                if (entry.isExpired()) {
                    this.fallbacks.remove(i);
                }
            } else if (!entry.isSticky()) {
                this.fallbacks.remove(i);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The host line is followed by each entry's own string form, with no separator added
        // between entries.
        builder.append(this.host).append("\n");
        Iterator it = this.fallbacks.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
        }
        return builder.toString();
    }
}
