/*
 * Supplies view models to the fragments' lazy properties. Kind picks the class, and the view model
 * is resolved through ViewModelResolver with the owning fragment passed in. Kinds 0 and 1 serve
 * AssistantDialogFragment, 2 to 5 serve InfoDialogFragment, and 6 and 7 serve VpnDialogFragment.
 */
package settings.dialogs;

import androidx.lifecycle.AndroidViewModel;

import fragments.BaseFragment;
import injection.ViewModelResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import viewmodels.AppViewModel;
import viewmodels.ConfigViewModel;
import viewmodels.DialogViewModel;
import viewmodels.VpnViewModel;

public final class ViewModelLambda extends Lambda implements Function0 {
    /**
     * Kinds 0, 4 and 7 or above give DialogViewModel; 1 and 5 give VpnViewModel; 2 gives
     * ConfigViewModel; 3 and 6 give AppViewModel.
     */
    public final int kind;
    public final BaseFragment owner;

    public ViewModelLambda(BaseFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragment;
    }

    // Resolves the view model selected by kind for the owning fragment
    public final AndroidViewModel createViewModel() {
        int kind = this.kind;
        BaseFragment owner = this.owner;
        switch (kind) {
            case 0:
                // Resolved through the fragment's activity, so the fragment shares the activity's
                // view model.
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(DialogViewModel.class), null);
            case 1:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(VpnViewModel.class), null);
            case 2:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(ConfigViewModel.class), null);
            case 3:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(AppViewModel.class), null);
            case 4:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(DialogViewModel.class), null);
            case 5:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(VpnViewModel.class), null);
            case 6:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(AppViewModel.class), null);
            // Reached by kind 7, which VpnDialogFragment uses for its DialogViewModel.
            default:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(DialogViewModel.class), null);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.createViewModel();
            case 1:
                return this.createViewModel();
            case 2:
                return this.createViewModel();
            case 3:
                return this.createViewModel();
            case 4:
                return this.createViewModel();
            case 5:
                return this.createViewModel();
            case 6:
                return this.createViewModel();
            default:
                return this.createViewModel();
        }
    }
}
