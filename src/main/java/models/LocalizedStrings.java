package models;

import org.json.JSONObject;

// The config's "texts": key to text shown to the user.
public final class LocalizedStrings {
    public final JSONObject texts;

    public LocalizedStrings(JSONObject texts) {
        // Null becomes an empty object, so every lookup returns its fallback.
        this.texts = texts != null ? texts : new JSONObject();
    }

    public final LocalizedString get(String key, String fallback) {
        return new LocalizedString(this.texts.optString(key, fallback));
    }
}
