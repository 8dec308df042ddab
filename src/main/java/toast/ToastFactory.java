/*
 * Creates long-duration toasts. Errors get a plain text toast; the custom toast's view is a white
 * TextView with an optional icon, tinted with the given color, on its left side.
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastFactory {
    public static Toast makeError(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }

    public static Toast makeCustom(Context context, CharSequence text, Drawable icon, int color, int textColor) {
        // Converts 12dp to pixels; at density 2.0 this gives 24px, used both around the text and
        // between the icon and the text.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        if (icon != null) {
            // Mutated so the tint does not change the shared drawable elsewhere
            icon = icon.mutate();
            icon.setTint(color);
        }
        // A null icon passes straight through and leaves the view without a left drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        view.setCompoundDrawablePadding(pad);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(Color.WHITE);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
}
