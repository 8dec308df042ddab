// Replaces the renamed helpers that build lazy values and convert HTML text.
package com.bumptech.glide;

import android.text.Html;
import android.text.Spanned;

import basics.LazyCell;
import basics.LazyMode;
import functions.NoArgFunction;

public final class d_2 {
    public static LazyCell s(LazyMode mode, NoArgFunction initializer) {
        return new LazyCell(initializer, mode == LazyMode.SYNCHRONIZED);
    }

    public static Spanned j(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
