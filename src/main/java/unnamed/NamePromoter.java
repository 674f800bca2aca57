/*
 * Static holder for a hook that turns a JsonReader's pending name into a value.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public abstract class NamePromoter {

    public static NamePromoter instance;
    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
