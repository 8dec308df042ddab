/*
 * Zero-argument Kotlin function that looks up the AppViewModel through the fragment's activity
 * each time it is invoked. The kind field is stored, but invoke never reads it.
 */
package callbacks;

import fragments.BaseFragment;
import injection.ViewModelResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viewmodels.AppViewModel;

// Only kind 29 is used: the AppViewModel shared with the activity.
public final class InitLambda extends Lambda implements Function0 {
    public final BaseFragment fragment;
    public final int kind;

    public InitLambda(BaseFragment fragment, int kind) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ViewModelResolver.resolve(this.fragment.activity, AppViewModel.class);
    }
}
