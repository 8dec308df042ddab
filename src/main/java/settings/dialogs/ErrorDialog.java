/*
 * Shows an error dialog when the VPN view model publishes an error state. It renders the state's
 * title and text as legacy-mode HTML and then calls show.
 */
package settings.dialogs;

import androidx.core.text.HtmlCompat;
import viewmodels.ErrorDialogState;
import viewmodels.VpnViewModel;

public final class ErrorDialog extends AppDialog {
    public ErrorDialog() {
        super("LBL_DIALOG_ERROR", "ERRO", null, "FECHAR");
    }

    @Override
    protected void setup() {
        this.onEvent(this.vm(VpnViewModel.class).errorDialog, v -> {
            // The cast assumes every value delivered here is an ErrorDialogState; any other type
            // throws ClassCastException.
            ErrorDialogState state = (ErrorDialogState) v;
            this.dialog.setTitle(HtmlCompat.fromHtml(state.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
            this.dialog.setText(HtmlCompat.fromHtml(state.text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            this.show();
        });
    }
}
