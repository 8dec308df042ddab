// Replaces the Kotlin runtime's String.replace(old, new, ignoreCase).
package strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        int flags = ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
        return Pattern.compile(Pattern.quote(oldValue), flags).matcher(text).replaceAll(Matcher.quoteReplacement(newValue));
    }
}
