/*
 * Holds config state for the UI. loadConfigs parses the repository's configs array into models,
 * writes them and the persisted selected id into the shared ConfigStore, then publishes both;
 * selectConfig persists a new id and republishes the matching config.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import config.ConfigModel;
import repository.ConfigRepository;
import store.ConfigStore;

public final class ConfigViewModel extends AndroidViewModel {
    public final ConfigStore configStore = new ConfigStore();
    public final ConfigRepository configRepository;
    public final MutableLiveData configs = new MutableLiveData();
    public final MutableLiveData selectedConfig = new MutableLiveData();
    public final MutableLiveData validationError = new MutableLiveData();
    public final MutableLiveData startConnection = new MutableLiveData();
    public final MutableLiveData importResult = new MutableLiveData();
    public final MutableLiveData statusEvent = new MutableLiveData();

    public ConfigViewModel(Application application) {
        super(application);
        this.configRepository = new ConfigRepository(application);
    }

    public void loadConfigs() {
        JSONArray array = this.configRepository.loadConfig().optJSONArray("configs");
        List<ConfigModel> list = new ArrayList<>();
        // A missing array gives an empty list, and non-object entries are skipped, so [obj, 5,
        // obj] gives two models.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(new ConfigModel(json));
            }
        }
        // The store is written before the live data, so observers that read configStore during
        // setValue already see the new list.
        this.configStore.configs = list;
        this.configStore.selectedId = this.configRepository.getSelectedId();
        this.configs.setValue(list);
        // Null when the saved id matches no loaded config, including when no id has been saved.
        this.selectedConfig.setValue(this.configStore.getSelected());
    }

    public void selectConfig(String id) {
        this.configRepository.setSelectedId(id);
        this.configStore.selectedId = id;
        // The id is persisted even if it matches nothing, in which case selectedConfig becomes
        // null.
        this.selectedConfig.setValue(this.configStore.getSelected());
    }
}
