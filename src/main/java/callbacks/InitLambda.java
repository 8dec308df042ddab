package callbacks;

import fragments.BaseFragment;
import functions.NoArgFunction;
import injection.ViewModelResolver;
import jvmsupport.ArityFunction;
import viewmodels.AppViewModel;

// Only kind 29 is used: the AppViewModel shared with the activity.
public final class InitLambda extends ArityFunction implements NoArgFunction {
    public final BaseFragment fragment;
    public final int kind;

    public InitLambda(BaseFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ViewModelResolver.resolve(this.fragment, null, AppViewModel.class, null);
    }
}
