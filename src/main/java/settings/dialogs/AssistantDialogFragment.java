/*
 * Hosts a setup dialog that sends the user to the voice input settings. The fragment inflates a
 * DialogBinding, wraps it in a SetupDialog once the view exists, and hands several LiveData
 * streams to AssistantDialogLambda instances. Strings from DialogViewModel fill the dialog, and
 * AppViewModel events either show it or start the voice input settings screen through
 * activityLauncher. A VpnViewModel flag dismisses it. The lambdas read this fragment's dialog
 * field, so onCreateView must store the binding before onViewCreated, and onViewCreated must
 * create the dialog before any observer fires.
 */
package settings.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.InitLambda;
import callbacks.ObserverWrapper;
import contracts.StartForResultContract;
import databinding.DialogBinding;
import fragments.BaseFragment;
import fragments.PreAttachRegistration;
import fragments.RegistryProvider;
import ipc.MessageType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import listeners.ResultListener;
import results.LauncherHandle;
import viewmodels.AppViewModel;
import viewmodels.DialogViewModel;
import viewmodels.VpnViewModel;

public final class AssistantDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned only in onViewCreated; the lambdas read it and throw an uninitialized-property
     * exception while it is still null.
     */
    public SetupDialog dialog;
    public DialogBinding binding;
    public final Lazy appViewModelLazy;
    public final Lazy dialogViewModelLazy;
    public final Lazy vpnViewModelLazy;
    /**
     * Set up in the constructor so the result registration exists before the fragment is created;
     * AssistantDialogLambda launches the voice input settings intent through it.
     */
    public final LauncherHandle activityLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public AssistantDialogFragment() {
        // NONE mode takes no lock, so these lazies must be read from a single thread, as the
        // lifecycle callbacks here are.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.appViewModelLazy = LazyKt.lazy(mode, new InitLambda(this, 29));
        this.dialogViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 0));
        this.vpnViewModelLazy = LazyKt.lazy(mode, new ViewModelLambda(this, 1));
        StartForResultContract contract = new StartForResultContract();
        ResultListener resultListener = new ResultListener(2, this);
        RegistryProvider registryProvider = new RegistryProvider(this);
        // Checked first, so no registration object is built or queued once the state is already
        // past 1.
        if (this.state > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The launcher below is handed the same reference as the registration.
        AtomicReference reference = new AtomicReference<>();
        PreAttachRegistration registration = new PreAttachRegistration(this, registryProvider, reference, contract, resultListener);
        // At state 0 or 1 the registration runs at once; below 0 it is queued in
        // preAttachedListeners instead.
        if (this.state >= 0) {
            registration.onPreAttached();
        } else {
            this.preAttachedListeners.add(registration);
        }
        this.activityLauncher = new LauncherHandle(this, reference, contract, 2);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding comes from onCreateView; without it the throw below stops here rather than
        // failing later with a bare null pointer.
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
        AssistantDialogLambda stringsLambda = new AssistantDialogLambda(this, 0);
        // Tied to the view lifecycle, so LiveData drops the observer when the view is destroyed,
        // and the next onViewCreated registers a fresh one.
        localizedStrings.observe(this.getViewLifecycleOwner(), new ObserverWrapper(10, stringsLambda));
        MutableLiveData showDialogEvent = ((AppViewModel) this.appViewModelLazy.getValue()).showDialogEvent;
        AssistantDialogLambda showLambda = new AssistantDialogLambda(this, 1);
        showDialogEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(10, showLambda));
        MutableLiveData openVoiceSettingsEvent = ((AppViewModel) this.appViewModelLazy.getValue()).openVoiceSettingsEvent;
        AssistantDialogLambda settingsLambda = new AssistantDialogLambda(this, 2);
        openVoiceSettingsEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(10, settingsLambda));
        // A true value here dismisses the dialog; it reaches the default branch of
        // AssistantDialogLambda.invoke.
        MutableLiveData vpnVoiceSettingsEvent = ((VpnViewModel) this.vpnViewModelLazy.getValue()).vpnVoiceSettingsEvent;
        AssistantDialogLambda dismissLambda = new AssistantDialogLambda(this, 3);
        vpnVoiceSettingsEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(10, dismissLambda));
        MessageType messageType = MessageType.MSG_VOICE_INTERACTION;
        // getContext returns null when the fragment is detached, and the message is then skipped
        // rather than throwing as requireContext would.
        Context currentContext = this.getContext();
        if (currentContext == null) {
            return;
        }
        messageType.send(currentContext);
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
        // The field is null if onViewCreated never ran. Only a showing dialog is cancelled, and
        // the field is not cleared, so the next onViewCreated replaces it.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }
}
