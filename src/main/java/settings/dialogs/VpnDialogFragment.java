package settings.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import callbacks.ObserverWrapper;
import databinding.DialogBinding;
import fragments.BaseFragment;
import fragments.ViewOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import viewmodels.AppViewModel;
import viewmodels.DialogViewModel;

/**
 * Dialog shown when a VPN connection cannot be set up, offering to open VPN settings.
 */
public final class VpnDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public SetupDialog dialog;
    public DialogBinding binding;
    public final Lazy viewModel$delegate;
    public final Lazy settingsViewModel$delegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public VpnDialogFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Kind 6 gives AppViewModel; kind 7 falls to the default and gives DialogViewModel.
        this.viewModel$delegate = LazyKt.lazy(mode, new ViewModelLambda(this, 6));
        this.settingsViewModel$delegate = LazyKt.lazy(mode, new ViewModelLambda(this, 7));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Lazy viewModel = this.viewModel$delegate;
        // Binding is set up before the dialog, because SetupDialog is built around this binding.
        binding.setViewModel((AppViewModel) viewModel.getValue());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        Context context = this.requireContext();
        DialogBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (this.dialog = new SetupDialog(context, binding1)).build();
        MutableLiveData localizedStrings = ((DialogViewModel) this.settingsViewModel$delegate.getValue()).localizedStrings;
        ViewOwner viewOwner = this.getViewLifecycleOwner();
        VpnDialogLambda stringsLambda = new VpnDialogLambda(this, 0);
        // Observers follow the view lifecycle and are registered again each time the view is
        // recreated.
        localizedStrings.observe(viewOwner, new ObserverWrapper(12, stringsLambda));
        MutableLiveData showVpnDialogEvent = ((AppViewModel) viewModel.getValue()).showVpnDialogEvent;
        ViewOwner viewOwner1 = this.getViewLifecycleOwner();
        VpnDialogLambda showLambda = new VpnDialogLambda(this, 1);
        showVpnDialogEvent.observe(viewOwner1, new ObserverWrapper(12, showLambda));
        MutableLiveData openVpnSettingsEvent = ((AppViewModel) viewModel.getValue()).openVpnSettingsEvent;
        ViewOwner viewOwner2 = this.getViewLifecycleOwner();
        VpnDialogLambda settingsLambda = new VpnDialogLambda(this, 2);
        openVpnSettingsEvent.observe(viewOwner2, new ObserverWrapper(12, settingsLambda));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogBinding binding = DialogBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        Dialog dialog = this.dialog;
        // Dialog is null if the view was destroyed before it was built; only a showing dialog is
        // cancelled.
        if (dialog != null) {
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            if (dialog.isShowing()) {
                Dialog dialog1 = this.dialog;
                if (dialog1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog1.cancel();
            }
        }
    }
}
