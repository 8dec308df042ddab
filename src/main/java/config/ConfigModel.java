/*
 * Wraps one config's JSON object and reads its fields with optString, so a missing field gives an
 * empty string instead of an exception. Credentials sit in a nested auth object: getAuth turns it
 * into AuthCredentials and setAuth replaces it. The replacement edits the wrapped object in place,
 * so a later toJson includes it.
 */
package config;

import org.json.JSONException;
import org.json.JSONObject;

import credentials.AuthCredentials;

public final class ConfigModel {
    private final JSONObject json;

    public ConfigModel(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return this.json.optString("id");
    }

    public String getName() {
        return this.json.optString("name");
    }

    public String getMode() {
        return this.json.optString("mode");
    }

    /**
     * Only the exact, case-sensitive status ACTIVE counts; a missing status reads as an empty
     * string, which gives false.
     */
    public boolean isActive() {
        return "ACTIVE".equals(this.json.optString("status"));
    }

    public AuthCredentials getAuth() {
        JSONObject auth = this.json.optJSONObject("auth");
        // A config without an auth object yields null, not empty credentials.
        if (auth == null) {
            return null;
        }
        return new AuthCredentials(auth.optString("username"), auth.optString("password"), auth.optString("v2ray_uuid"));
    }

    public void setAuth(AuthCredentials auth) {
        try {
            // A null credential leaves its key out, so the engine sees it as absent.
            this.json.put("auth", new JSONObject().put("username", auth.getUsername())
                    .put("password", auth.getPassword()).put("v2ray_uuid", auth.getV2rayUUID()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toJson() {
        return this.json.toString();
    }
}
