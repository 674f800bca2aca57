/*
 * Thin wrapper over one Gson instance that turns objects into JSON text and JSON text back into a
 * given class.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * JSON to and from objects.
 */
public class GsonHelper {
    public final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
