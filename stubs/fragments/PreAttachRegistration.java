// Replaces the fragment's deferred activity-result registration, run when it attaches.
package fragments;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class PreAttachRegistration {
    public final BaseFragment fragment;
    public final RegistryProvider provider;
    public final AtomicReference reference;
    public final Object contract;
    public final Function1 callback;

    public PreAttachRegistration(BaseFragment fragment, RegistryProvider provider, AtomicReference reference, Object contract, Function1 callback) {
        this.fragment = fragment;
        this.provider = provider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public void onPreAttached() {
        // Uses the tag and an activity-wide counter; AndroidX uses the fragment's internal id and
        // its own counter.
        String key = "fragment_" + this.fragment.tag + "_rq#" + this.fragment.activity.nextRequestCode.getAndIncrement();
        this.reference.set(this.provider.get().register(key, this.fragment, this.contract, this.callback));
    }
}
