package viewmodels;

import com.bumptech.glide.e_2;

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
        if (stored == null) {
            return;
        }
        String shipped = repository.shippedText();
        if (ConfigJsonFactory.parse(shipped).optInt("version") > ConfigJsonFactory.parse(stored).optInt("version")) {
            e_2.j_3 = shipped;
            this.viewModel.statusEvent.setValue(new UiEvent(null));
        }
    }
}
