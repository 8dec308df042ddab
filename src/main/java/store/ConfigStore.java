package store;

import java.util.Collections;
import java.util.List;

import config.ConfigModel;

public final class ConfigStore {
    // Written from the page's bridge thread too, read on the UI thread.
    public volatile List<ConfigModel> configs = Collections.emptyList();
    public volatile String selectedId;

    /**
     * Returns null when no id is selected or the selected id is not in the current list.
     */
    public ConfigModel getSelected() {
        for (ConfigModel config : this.configs) {
            if (config.getId().equals(this.selectedId)) {
                return config;
            }
        }
        return null;
    }
}
