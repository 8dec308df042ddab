/*
 * Builds a menu dialog with its body text hidden and one button per entry of a flat tag and label
 * table. A click posts the entry's tag on the dialog view model's showDialog, then dismisses this
 * menu.
 */
package settings.dialogs;

import android.view.View;

import events.UiEvent;
import viewmodels.DialogViewModel;

public final class MenuDialog extends AppDialog {
    /**
     * Entries are flattened as tag then label, so the length must stay even; an odd length would
     * make setup read past the end of the array.
     */
    private static final String[] ITEMS = {
            "DtDialogConfig", "Escolher configuração",
            "DtDialogConfigImport", "Importar configuração",
            "DtDialogLogger", "Registros",
            "DtDialogCheckUser", "Verificar usuário",
            "DtDialogCleanApp", "Limpar dados"};

    public MenuDialog() {
        super("LBL_DIALOG_MENU", "MENU", null, "FECHAR");
    }

    @Override
    protected void setup() {
        this.binding.text.setVisibility(View.GONE);
        DialogViewModel dialogs = this.vm(DialogViewModel.class);
        for (int i = 0; i < ITEMS.length; i += 2) {
            String tag = ITEMS[i];
            this.addButton(ITEMS[i + 1], () -> {
                dialogs.showDialog.setValue(new UiEvent(tag));
                this.dismiss();
            });
        }
    }
}
