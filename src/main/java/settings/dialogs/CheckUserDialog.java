/*
 * Check-user dialog whose text mirrors the engine's statusText. Its button sends MSG_CHECK_USER
 * without dismissing, so the new status appears in place.
 */
package settings.dialogs;

import ipc.MessageType;
import viewmodels.VpnViewModel;

public final class CheckUserDialog extends AppDialog {
    public CheckUserDialog() {
        super("LBL_DIALOG_CHECK_USER", "VERIFICAR USUÁRIO", null, "VERIFICAR");
    }

    @Override
    protected void setup() {
        this.observe(this.vm(VpnViewModel.class).statusText, v -> this.dialog.setText((String) v));
    }

    @Override
    protected void onButton() {
        MessageType.MSG_CHECK_USER.send(this.requireContext());
    }
}
