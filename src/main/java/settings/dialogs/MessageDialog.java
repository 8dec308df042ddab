/*
 * Shows a notice dialog for both error and success messages from the VPN view model. One shared
 * consumer renders each message string as legacy HTML and shows the dialog.
 */
package settings.dialogs;

import java.util.function.Consumer;

import androidx.core.text.HtmlCompat;
import viewmodels.VpnViewModel;

public final class MessageDialog extends AppDialog {
    public MessageDialog() {
        super("LBL_DIALOG_MESSAGE", "AVISO", null, "FECHAR");
    }

    @Override
    protected void setup() {
        VpnViewModel vpn = this.vm(VpnViewModel.class);
        Consumer<Object> shower = v -> {
            this.dialog.setText(HtmlCompat.fromHtml((String) v, HtmlCompat.FROM_HTML_MODE_LEGACY));
            this.show();
        };
        this.onEvent(vpn.errorMessage, shower);
        this.onEvent(vpn.successMessage, shower);
    }
}
