package settings.dialogs;

import viewmodels.ErrorDialogState;
import viewmodels.VpnViewModel;

public final class ErrorDialog extends AppDialog {
    public ErrorDialog() {
        super("LBL_DIALOG_ERROR", "ERRO", null, "FECHAR");
    }

    @Override
    protected void setup() {
        this.onEvent(this.vm(VpnViewModel.class).errorDialog, v -> {
            ErrorDialogState state = (ErrorDialogState) v;
            this.dialog.setTitle(com.bumptech.glide.d_2.j(state.title));
            this.dialog.setText(com.bumptech.glide.d_2.j(state.text));
            this.show();
        });
    }
}
