package settings.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import basics.LazyMode;
import basics.LazyRef;
import callbacks.ObserverWrapper;
import checks.ObjectUtils;
import databinding.DialogBinding;
import fragments.BaseFragment;
import fragments.ViewOwner;
import viewmodels.AppViewModel;
import viewmodels.DialogViewModel;

/**
 * Dialog shown when a VPN connection cannot be set up, offering to open VPN settings.
 */
public final class VpnDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public SetupDialog dialog;
    public DialogBinding binding;
    public final LazyRef viewModel$delegate;
    public final LazyRef settingsViewModel$delegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public VpnDialogFragment() {
        LazyMode mode = LazyMode.NONE;
        // Kind 6 gives AppViewModel; kind 7 falls to the default and gives DialogViewModel.
        this.viewModel$delegate = com.bumptech.glide.d_2.s(mode, new ViewModelLambda(this, 6));
        this.settingsViewModel$delegate = com.bumptech.glide.d_2.s(mode, new ViewModelLambda(this, 7));
    }

    @Override
    public final void onViewCreated(View view) {
        ObjectUtils.checkParameter("view", view);
        DialogBinding binding = this.binding;
        if (binding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        LazyRef viewModel = this.viewModel$delegate;
        // Binding is set up before the dialog, because SetupDialog is built around this binding.
        binding.setViewModel((AppViewModel) viewModel.getValue());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        Context context = this.requireContext();
        DialogBinding binding1 = this.binding;
        if (binding1 == null) {
            ObjectUtils.throwUninitialized("binding");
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
        ObjectUtils.checkParameter("inflater", layoutInflater);
        DialogBinding binding = DialogBinding.inflate(layoutInflater);
        ObjectUtils.checkExpression("inflate(...)", binding);
        this.binding = binding;
        View root = binding.root;
        ObjectUtils.checkExpression("getRoot(...)", root);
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
                ObjectUtils.throwUninitialized("dialog");
                throw null;
            }
            if (dialog.isShowing()) {
                Dialog dialog1 = this.dialog;
                if (dialog1 == null) {
                    ObjectUtils.throwUninitialized("dialog");
                    throw null;
                }
                dialog1.cancel();
            }
        }
    }
}
