/*
 * Keeps the config text and the selected config id in the "config" shared preferences, and falls
 * back to the config.json asset when no text is stored. It also owns the in-memory ConfigForm.
 * clear replaces the form and removes both saved keys.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

import config.ConfigJsonFactory;
import input.ConfigForm;

public final class ConfigRepository {
    private final Context context;
    private final SharedPreferences prefs;
    private volatile ConfigForm form = new ConfigForm();

    public ConfigRepository(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("config", 0);
    }

    public JSONObject loadConfig() {
        String stored = this.storedText();
        // Stored text always wins over the asset, even when it is not valid JSON; parse then
        // returns an empty object rather than the shipped config.
        return ConfigJsonFactory.parse(stored != null ? stored : this.shippedText());
    }

    public String shippedText() {
        try (InputStream in = this.context.getAssets().open("config.json")) {
            // The \A delimiter matches only at the start of input, so the scanner returns the
            // whole stream as a single token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String storedText() {
        return this.prefs.getString("config", null);
    }

    public void save(String text) {
        this.prefs.edit().putString("config", text).apply();
    }

    public void clear() {
        this.prefs.edit().remove("config").remove("selected").apply();
        this.form = new ConfigForm();
    }

    public ConfigForm getForm() {
        return this.form;
    }

    public String getSelectedId() {
        return this.prefs.getString("selected", null);
    }

    public void setSelectedId(String id) {
        this.prefs.edit().putString("selected", id).apply();
    }
}
