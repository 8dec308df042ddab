/*
 * Zero-argument factory that builds a SetupDialog over the InfoDialogFragment's binding. Its
 * button saves the pending config through InfoDialogFragment.saveConfig and then dismisses the
 * dialog. The kind field is stored but never read.
 */
package lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import settings.dialogs.InfoDialogFragment;
import settings.dialogs.SetupDialog;

// Kind 1: the config update confirmation; its button saves the pending config.
public final class DialogCreator extends Lambda implements Function0 {
    public final int kind;
    public final InfoDialogFragment info;

    public DialogCreator(int kind, InfoDialogFragment info) {
        super(0);
        this.kind = kind;
        this.info = info;
    }

    @Override
    public Object invoke() {
        SetupDialog dialog = new SetupDialog(this.info.requireContext(), this.info.binding);
        dialog.setButtonAction(v -> {
            InfoDialogFragment.saveConfig(this.info);
            dialog.dismiss();
        });
        return dialog;
    }
}
