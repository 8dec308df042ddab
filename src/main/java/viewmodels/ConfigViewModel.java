package viewmodels;

import android.app.Application;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.v0_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import config.ConfigModel;
import repository.ConfigRepository;
import store.ConfigStore;

public final class ConfigViewModel extends v0_2 {
    public final ConfigStore configStore = new ConfigStore();
    public final ConfigRepository configRepository;
    public final e0_2 configs = new e0_2();
    public final e0_2 selectedConfig = new e0_2();
    public final e0_2 validationError = new e0_2();
    public final e0_2 startConnection = new e0_2();
    public final e0_2 importResult = new e0_2();
    public final e0_2 statusEvent = new e0_2();

    public ConfigViewModel(Application application) {
        super(application);
        this.configRepository = new ConfigRepository(application);
    }

    public void loadConfigs() {
        JSONArray array = this.configRepository.loadConfig().optJSONArray("configs");
        List<ConfigModel> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(new ConfigModel(json));
            }
        }
        this.configStore.configs = list;
        this.configStore.selectedId = this.configRepository.getSelectedId();
        this.configs.i(list);
        this.selectedConfig.i(this.configStore.getSelected());
    }

    public void selectConfig(String id) {
        this.configRepository.setSelectedId(id);
        this.configStore.selectedId = id;
        this.selectedConfig.i(this.configStore.getSelected());
    }
}
