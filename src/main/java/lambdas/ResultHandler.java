/*
 * Status-event observer for InfoDialogFragment. It fills the lazily built SetupDialog with the
 * update-confirmation title, text and button label, then shows it. Each text comes from the
 * current localized strings and falls back to the built-in text. The kind field is not read.
 */
package lambdas;

import events.UiEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.LocalizedStrings;
import settings.dialogs.AppDialog;
import settings.dialogs.InfoDialogFragment;
import settings.dialogs.SetupDialog;
import viewmodels.DialogViewModel;

// Kind 9: a new status event asks to confirm the pending config.
public final class ResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final InfoDialogFragment info;

    public ResultHandler(int kind, InfoDialogFragment info) {
        super(1);
        this.kind = kind;
        this.info = info;
    }

    @Override
    public Object invoke(Object value) {
        UiEvent event = (UiEvent) value;
        // The content is null, so "handled" is what tells a new event.
        if (event != null && !event.handled) {
            // Called only to set the handled flag, so a redelivered event does not show the dialog
            // twice.
            event.getContentIfNotHandled();
            // The localized strings may still be null here; AppDialog.str then renders the
            // fallback text directly.
            LocalizedStrings strings = (LocalizedStrings) ((DialogViewModel) this.info.dialogViewModelLazy.getValue()).localizedStrings.getValue();
            SetupDialog dialog = (SetupDialog) this.info.dialogLazy.getValue();
            dialog.setTitle(AppDialog.str(strings, "LBL_UPDATE_CONFIG_TITLE", "ATUALIZAR CONFIGURAÇÃO"));
            dialog.setText(AppDialog.str(strings, "LBL_UPDATE_CONFIG_TEXT", "Uma nova configuração está disponível. Deseja aplicá-la agora?"));
            dialog.setButtonText(AppDialog.str(strings, "LBL_UPDATE_CONFIG_BTN", "APLICAR"));
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
