package unnamed;

import android.content.Context;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Gives the section a name is listed under: its first letter without accents, upper-case, or "#"
 * when that is not a letter A-Z.
 */
public class SectionNameResolver {

    /**
     * The context is not used.
     */
    public SectionNameResolver(Context context) {
    }

    public String computeSectionName(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        // NFD splits the accent off, so "É" gives "E". A non-Latin first letter gives "#".
        String first = Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD)
                .substring(0, 1).toUpperCase(Locale.ROOT);
        char c = first.charAt(0);
        return c >= 'A' && c <= 'Z' ? first : "#";
    }
}
