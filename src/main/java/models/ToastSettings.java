package models;

import org.json.JSONObject;

// The config's "settings"; callers read a flag's value and treat only an explicit false as off.
public final class ToastSettings {
    public final JSONObject settings;

    public ToastSettings(JSONObject settings) {
        // Null becomes an empty object, so every flag reads as missing.
        this.settings = settings != null ? settings : new JSONObject();
    }

    public final ToastFlag get(String key) {
        Object value = this.settings.opt(key);
        // JSON null becomes Java null, so callers cannot tell a missing key from a null one.
        return new ToastFlag(value == JSONObject.NULL ? null : value);
    }

    @Override
    public final String toString() {
        return this.settings.toString();
    }
}
