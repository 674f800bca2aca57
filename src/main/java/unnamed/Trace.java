/*
 * Every trace-section method here has an empty body; only truncateTag does any work.
 */
package unnamed;

public final class Trace {

  public static void beginSection(String sectionName) {
  }

  public static void beginSectionFormat(String sectionNameFormat, Object arg) {
  }

  public static void beginSectionFormat(String sectionNameFormat, Object arg1, Object arg2) {
  }

  public static void beginSectionFormat(String sectionNameFormat, Object arg1, Object arg2,
      Object arg3) {
  }

  public static void endSection() {
  }

  public static String truncateTag(String tag) {
    // A 200-character tag becomes its first 126 characters, while a 127-character tag is kept
    // whole.
    return tag.length() > 127 ? tag.substring(0, 126) : tag;
  }
}
