package config;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigJsonFactory {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ConfigJsonFactory INSTANCE = new ConfigJsonFactory();

    public ConfigModel create(String json) {
        // Invalid text gives a model whose getters return empty strings, no auth and an inactive
        // status.
        return new ConfigModel(parse(json));
    }

    // Text that is not a JSON object gives an empty object, which holds no configs.
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
