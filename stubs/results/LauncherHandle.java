// Replaces the fragment's activity-result launcher, usable once the fragment has registered.
package results;

import java.util.concurrent.atomic.AtomicReference;

import fragments.BaseFragment;
import result.ResultLauncher;

public final class LauncherHandle {
    public final BaseFragment fragment;
    public final AtomicReference reference;
    public final Object contract;
    public final int kind;

    public LauncherHandle(BaseFragment fragment, AtomicReference reference, Object contract, int kind) {
        this.fragment = fragment;
        this.reference = reference;
        this.contract = contract;
        this.kind = kind;
    }

    public void launch(Object input) {
        ResultLauncher launcher = (ResultLauncher) this.reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment " + this.fragment + " is in created state");
        }
        launcher.launch(input);
    }
}
