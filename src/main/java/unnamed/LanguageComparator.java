/*
 * Compares sections first, with "#" placed after every other section; names break ties without
 * regard to case.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders language rows by section, "#" after the letters, then by name.
 */
public class LanguageComparator implements Comparator<LanguageItem> {
    @Override
    public int compare(LanguageItem o1, LanguageItem o2) {
        boolean other1 = "#".equals(o1.sectionName);
        boolean other2 = "#".equals(o2.sectionName);
        if (other1 != other2) {
            // For example, "#" against "A": other1 is true, so 1 puts the "#" row after.
            return other1 ? 1 : -1;
        }
        // o1.sectionName must not be null here.
        int bySection = o1.sectionName.compareTo(o2.sectionName);
        return bySection != 0 ? bySection : o1.name.compareToIgnoreCase(o2.name);
    }
}
