/*
 * Import dialog whose button stores the clipboard's first item, as text, in PendingConfig.text. It
 * then posts a status event so the confirmation dialog takes over, and closes itself.
 */
package settings.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import events.UiEvent;
import viewmodels.ConfigViewModel;
import viewmodels.PendingConfig;

public final class ConfigImportDialog extends AppDialog {
    public ConfigImportDialog() {
        super("LBL_DIALOG_CONFIG_IMPORT", "IMPORTAR CONFIGURAÇÃO",
                "Copie o texto da configuração e toque em importar.", "IMPORTAR");
    }

    @Override
    protected void onButton() {
        Context context = this.requireContext();
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // A missing or empty clip stores null, which clears any earlier pending text.
        PendingConfig.text = clip == null || clip.getItemCount() == 0 ? null
                : clip.getItemAt(0).coerceToText(context).toString();
        // The confirmation dialog saves the text (or reports it invalid).
        this.vm(ConfigViewModel.class).statusEvent.setValue(new UiEvent(null));
        this.dismiss();
    }
}
