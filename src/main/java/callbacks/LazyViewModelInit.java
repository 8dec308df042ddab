/*
 * Zero-argument function that resolves one of four view models for the activity. The kind indexes
 * the CLASSES table, and DialogViewModel is the fallback for any kind outside the table.
 */
package callbacks;

import base.BaseActivity;
import injection.ViewModelResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viewmodels.AppViewModel;
import viewmodels.ConfigViewModel;
import viewmodels.DialogViewModel;
import viewmodels.VpnViewModel;

// Kind 0 App, 1 Dialog, 2 Config, 3 Vpn; any other kind Dialog.
public final class LazyViewModelInit extends Lambda implements Function0 {
    private static final Class[] CLASSES = {AppViewModel.class, DialogViewModel.class, ConfigViewModel.class, VpnViewModel.class};
    public final BaseActivity activity;
    public final int kind;

    public LazyViewModelInit(BaseActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The bounds check comes first, so a negative or too-large kind never indexes CLASSES and
        // cannot throw.
        Class cls = this.kind >= 0 && this.kind < 4 ? CLASSES[this.kind] : DialogViewModel.class;
        return ViewModelResolver.resolve(this.activity, cls);
    }
}
