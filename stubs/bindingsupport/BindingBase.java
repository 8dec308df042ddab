// Replaces the data-binding base: the inflated root and the owner its bindings follow.
package bindingsupport;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class BindingBase {
    public final View root;
    public LifecycleOwner lifecycleOwner;

    public BindingBase(View root) {
        this.root = root;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }
}
