/*
 * Runs a dialog fragment whose SetupDialog is built lazily by a DialogCreator and whose layout is
 * bound to AppViewModel. Once onCreateView has stored the binding, onViewCreated builds the
 * dialog, binds the layout and observes ConfigViewModel's statusEvent through a ResultHandler.
 * saveConfig writes the pending config text through the same ConfigViewModel, and onDestroy
 * cancels the dialog.
 */
package settings.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import bindingsupport.BindingInflater;
import callbacks.ObserverWrapper;
import databinding.DialogBinding;
import fragments.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import lambdas.DialogCreator;
import lambdas.ResultHandler;
import utils.AppUtils;
import viewmodels.AppViewModel;
import viewmodels.ConfigViewModel;
import viewmodels.PendingConfig;
import viewmodels.SaveConfigBlock;

public final class InfoDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public DialogBinding binding;
    public final Lazy dialogLazy;
    public final Lazy configViewModelLazy;
    public final Lazy appViewModelLazy;
    public final Lazy dialogViewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    public InfoDialogFragment() {
        DialogCreator dialogCreator = new DialogCreator(1, this);
        // Uses the default lazy mode, unlike the view model lazies, so dialog creation is
        // synchronized; the first getValue runs the DialogCreator.
        this.dialogLazy = LazyKt.lazy(dialogCreator);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.configViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 2));
        this.appViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 3));
        this.dialogViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 4));
        LazyKt.lazy(mode, new ViewModelLambda(this, 5));
    }

    /**
     * A null PendingConfig.text is saved as an empty string; the write itself runs in a
     * SaveConfigBlock launched on the ConfigViewModel.
     */
    public static final void saveConfig(InfoDialogFragment infoDialogFragment) {
        String current = PendingConfig.text;
        String value = current == null ? "" : current;
        ConfigViewModel viewModel = infoDialogFragment.getViewModel();
        AppUtils.launch(viewModel, null, new SaveConfigBlock(viewModel, value, null), 3);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SetupDialog) this.dialogLazy.getValue()).build();
        DialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setViewModel((AppViewModel) this.appViewModelLazy.getValue());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        MutableLiveData statusEvent = this.getViewModel().statusEvent;
        ResultHandler resultHandler = new ResultHandler(9, this);
        statusEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(11, resultHandler));
    }

    /**
     * The first call resolves ConfigViewModel through ViewModelLambda kind 2; later calls return
     * that same instance.
     */
    public final ConfigViewModel getViewModel() {
        return (ConfigViewModel) this.configViewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Unlike the other dialog fragments, this one inflates the dialog layout with the parent
        // viewGroup passed in.
        DialogBinding binding = (DialogBinding) BindingInflater.inflate(layoutInflater, tauros.dt.R.layout.dialog, viewGroup);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        ((SetupDialog) this.dialogLazy.getValue()).cancel();
    }
}
