package unnamed;

import java.time.LocalDate;
import java.time.Period;

/**
 * Age in whole years from a "yyyy-MM-dd" birthday; empty when there is none or it can't be read.
 */
public final class AgeUtils {

    private AgeUtils() {
    }

    public static String getAge(String birthday) {
        try {
            // Counts full years only, so a birthday not yet reached this year doesn't add one. A
            // null or badly formed date gives empty.
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (Exception e) {
            return "";
        }
    }
}
