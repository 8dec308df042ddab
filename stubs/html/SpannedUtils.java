// Replaces the inlined Kotlin fromHtml extension with its null checks.
package html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SpannedUtils {
    public static Spanned fromHtmlChecked(String parameter, String value, String html, String expression) {
        Intrinsics.checkNotNullParameter(value, parameter);
        Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Intrinsics.checkNotNullExpressionValue(spanned, expression);
        return spanned;
    }
}
