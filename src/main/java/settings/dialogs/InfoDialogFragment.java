package settings.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import bindingsupport.BindingBase;
import bindingsupport.BindingInflater;
import callbacks.ObserverWrapper;
import databinding.DialogBinding;
import fragments.BaseFragment;
import fragments.ViewOwner;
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

/**
 * Info dialog whose SetupDialog is created lazily and kept across view recreation, unlike the
 * assistant and VPN dialogs.
 */
public final class InfoDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public DialogBinding binding;
    public final Lazy dialog$delegate;
    public final Lazy viewModel$delegate;
    public final Lazy sharedViewModel$delegate;
    public final Lazy stateViewModel$delegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public InfoDialogFragment() {
        DialogCreator dialogCreator = new DialogCreator(1, this);
        this.dialog$delegate = LazyKt.lazy(dialogCreator);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewModel$delegate = LazyKt.lazy(mode, new ViewModelLambda(this, 2));
        this.sharedViewModel$delegate = LazyKt.lazy(mode, new ViewModelLambda(this, 3));
        this.stateViewModel$delegate = LazyKt.lazy(mode, new ViewModelLambda(this, 4));
        // Created but not stored, so this view model is never read from this fragment.
        LazyKt.lazy(mode, new ViewModelLambda(this, 5));
    }

    /**
     * A null current value is saved as an empty string; the save runs as a coroutine in the view
     * model's scope.
     */
    public static final void saveConfig(InfoDialogFragment infoDialogFragment) {
        String current = PendingConfig.text;
        String value = current == null ? "" : current;
        ConfigViewModel viewModel = infoDialogFragment.getViewModel();
        viewModel.getClass();
        AppUtils.launch(AppUtils.viewModelScope(viewModel), null, new SaveConfigBlock(viewModel, value, null), 3);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SetupDialog) this.dialog$delegate.getValue()).build();
        DialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setViewModel((AppViewModel) this.sharedViewModel$delegate.getValue());
        BindingBase binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.setLifecycleOwner(this.getViewLifecycleOwner());
        MutableLiveData statusEvent = this.getViewModel().statusEvent;
        ViewOwner viewOwner = this.getViewLifecycleOwner();
        ResultHandler resultHandler = new ResultHandler(9, this);
        // Status events are observed on the view lifecycle and handled by ResultHandler kind 9.
        statusEvent.observe(viewOwner, new ObserverWrapper(11, resultHandler));
    }

    public final ConfigViewModel getViewModel() {
        return (ConfigViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int n = DialogBinding.LAYOUT_ID;
        // Unlike the other dialogs, this inflates with the parent container.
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
        ((SetupDialog) this.dialog$delegate.getValue()).cancel();
    }
}
