// Replaces the inlined Kotlin fromHtml extension with its null checks.
package html;

import android.text.Spanned;

import checks.ObjectUtils;

public final class SpannedUtils {
    public static Spanned fromHtmlChecked(String parameter, String value, String html, String expression) {
        ObjectUtils.checkParameter(parameter, value);
        Spanned spanned = com.bumptech.glide.d_2.j(html);
        ObjectUtils.checkExpression(expression, spanned);
        return spanned;
    }
}
