// Replaces the data-binding inflater; the dialog layout is the app's one bound layout.
package bindingsupport;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.DialogBinding;

public final class BindingInflater {
    public static BindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return new DialogBinding(inflater.inflate(layoutId, parent, false));
    }
}
