/*
 * Loads a drawable by resource id through ContextCompat, which also works on older platform
 * versions.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableResolver {
    public static Drawable resolve(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
