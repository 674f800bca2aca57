package unnamed;

/**
 * One row of a language picker: the language tag, its shown name and the section (upper-case
 * initial or "#") the list is grouped by. The app-language picker's rows are of this kind too.
 */
public class LanguageItem {
    public String code;
    public String name;
    /**
     * Upper-case initial of the name, or "#"; LanguageComparator sorts "#" last.
     */
    public String sectionName;
    public boolean selected;
    public boolean locked;

    public LanguageItem(String code, String name, String sectionName) {
        this.code = code;
        this.name = name;
        this.sectionName = sectionName;
    }
}
