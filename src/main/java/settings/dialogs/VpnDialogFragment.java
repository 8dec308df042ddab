/*
 * Hosts a dialog filled from the VPN permission string keys, built the same way as
 * AssistantDialogFragment. onCreateView stores the binding, and onViewCreated wraps it in a
 * SetupDialog and hands three LiveData streams to VpnDialogLambda instances. Localized strings
 * fill the dialog, showVpnDialogEvent shows it, and openVpnSettingsEvent opens a settings screen.
 * The lambdas read the dialog field directly, so it must be set before any of them fires.
 */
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
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import viewmodels.AppViewModel;
import viewmodels.DialogViewModel;

public final class VpnDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Null until onViewCreated; the lambdas throw if they read it earlier.
     */
    public SetupDialog dialog;
    public DialogBinding binding;
    public final Lazy appViewModelLazy;
    public final Lazy dialogViewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    public VpnDialogFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Kinds 6 and 7 resolve AppViewModel and DialogViewModel respectively in ViewModelLambda.
        this.appViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 6));
        this.dialogViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 7));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setViewModel((AppViewModel) this.appViewModelLazy.getValue());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        Context context = this.requireContext();
        (this.dialog = new SetupDialog(context, binding)).build();
        MutableLiveData localizedStrings = ((DialogViewModel) this.dialogViewModelLazy.getValue()).localizedStrings;
        VpnDialogLambda stringsLambda = new VpnDialogLambda(this, 0);
        localizedStrings.observe(this.getViewLifecycleOwner(), new ObserverWrapper(12, stringsLambda));
        MutableLiveData showVpnDialogEvent = ((AppViewModel) this.appViewModelLazy.getValue()).showVpnDialogEvent;
        VpnDialogLambda showLambda = new VpnDialogLambda(this, 1);
        showVpnDialogEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(12, showLambda));
        MutableLiveData openVpnSettingsEvent = ((AppViewModel) this.appViewModelLazy.getValue()).openVpnSettingsEvent;
        VpnDialogLambda settingsLambda = new VpnDialogLambda(this, 2);
        openVpnSettingsEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(12, settingsLambda));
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
        // Only a showing dialog is cancelled, and the field keeps the old dialog until the next
        // onViewCreated replaces it.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }
}
