/*
 * Validates config text before saving it. Text without a configs array fires the invalid-config
 * key; otherwise the text is stored, the configs are reloaded and an update event is published.
 */
package viewmodels;

import config.ConfigJsonFactory;
import events.UiEvent;

public final class SaveConfigBlock implements Runnable {
    private final ConfigViewModel viewModel;
    private final String text;

    public SaveConfigBlock(ConfigViewModel viewModel, String text, Object unused) {
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public void run() {
        if (ConfigJsonFactory.parse(this.text).optJSONArray("configs") == null) {
            this.viewModel.validationError.setValue(new UiEvent("LBL_CONFIG_INVALID"));
            return;
        }
        this.viewModel.configRepository.save(this.text);
        // The reload comes before the success event, so importResult observers already see the new
        // configs.
        this.viewModel.loadConfigs();
        this.viewModel.importResult.setValue(new UiEvent("LBL_CONFIG_UPDATED"));
    }
}
