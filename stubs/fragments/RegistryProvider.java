// Replaces the fragment's lookup of its host's activity-result registry.
package fragments;

import result.ResultRegistry;

public final class RegistryProvider {
    public final BaseFragment fragment;

    public RegistryProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public ResultRegistry get() {
        return this.fragment.activity.resultRegistry;
    }
}
