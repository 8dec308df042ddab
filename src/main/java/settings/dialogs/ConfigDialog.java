/*
 * Picker dialog that rebuilds one button per config each time the config list changes. Tapping a
 * button selects that config by id and closes the dialog. A null list leaves no config buttons,
 * because the old ones are cleared first.
 */
package settings.dialogs;

import java.util.List;

import config.ConfigModel;
import viewmodels.ConfigViewModel;

public final class ConfigDialog extends AppDialog {
    public ConfigDialog() {
        super("LBL_DIALOG_CONFIG", "CONFIGURAÇÕES", "Escolha uma configuração.", "FECHAR");
    }

    @Override
    protected void setup() {
        ConfigViewModel configs = this.vm(ConfigViewModel.class);
        this.observe(configs.configs, v -> {
            this.clearButtons();
            if (v == null) {
                return;
            }
            for (Object item : (List<?>) v) {
                ConfigModel config = (ConfigModel) item;
                this.addButton(config.getName(), () -> {
                    configs.selectConfig(config.getId());
                    this.dismiss();
                });
            }
        });
    }
}
