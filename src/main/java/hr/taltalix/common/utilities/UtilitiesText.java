/*
 * Treats null and zero-length text alike as empty; text holding only whitespace does not count as
 * empty.
 */
package hr.taltalix.common.utilities;

public class UtilitiesText {

    public static boolean isNullOrEmpty(String text) {
        return null == text || text.isEmpty();
    }
}
