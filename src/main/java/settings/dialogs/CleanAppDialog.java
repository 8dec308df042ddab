/*
 * Confirmation dialog whose button clears the saved config, the selected id and the form, reloads
 * the config list, and then closes.
 */
package settings.dialogs;

import viewmodels.ConfigViewModel;

public final class CleanAppDialog extends AppDialog {
    public CleanAppDialog() {
        super("LBL_DIALOG_CLEAN_APP", "LIMPAR DADOS",
                "A configuração salva e os dados digitados serão apagados. Deseja continuar?", "CONFIRMAR");
    }

    @Override
    protected void onButton() {
        ConfigViewModel configs = this.vm(ConfigViewModel.class);
        configs.configRepository.clear();
        configs.loadConfigs();
        this.dismiss();
    }
}
