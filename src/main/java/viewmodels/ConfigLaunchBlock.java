/*
 * Runnable over ConfigViewModel's repository that compares the version fields of the saved and
 * shipped config texts. A newer shipped text is parked in the static PendingConfig slot, and a
 * statusEvent with null content is fired.
 */
package viewmodels;

import config.ConfigJsonFactory;
import events.UiEvent;
import repository.ConfigRepository;

// Offers the shipped config when it is newer than the saved one; the user confirms first.
public final class ConfigLaunchBlock implements Runnable {
    private final ConfigViewModel viewModel;

    public ConfigLaunchBlock(ConfigViewModel viewModel, Object unused) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        ConfigRepository repository = this.viewModel.configRepository;
        String stored = repository.storedText();
        // With nothing saved there is nothing to compare against, so no prompt is raised.
        if (stored == null) {
            return;
        }
        String shipped = repository.shippedText();
        // optInt yields 0 for a missing version, so a shipped version of 3 against a saved text
        // without a version prompts, while equal versions do not.
        if (ConfigJsonFactory.parse(shipped).optInt("version") > ConfigJsonFactory.parse(stored).optInt("version")) {
            PendingConfig.text = shipped;
            this.viewModel.statusEvent.setValue(new UiEvent(null));
        }
    }
}
