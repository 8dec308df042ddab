/*
 * Hosts the main page in a WebView and bridges it in both directions. update turns Java values
 * into JavaScript literals, remembers the last one per name and calls the page's update function,
 * and onPageFinished replays them all. The page calls the annotated methods through the object
 * named app; those touching view models or activity UI hop to the UI thread.
 */
package web;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.quatanix.presenter.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import base.ActivityComponent;
import config.ConfigModel;
import events.UiEvent;
import input.ConfigForm;

// The main page; the bridge methods run on the WebView's own thread, not the UI thread.
public final class PrimaryWebFragment extends ActivityComponent {
    // Last value per name as a JS literal, sent again once the page has loaded
    public final Map<String, String> values = new LinkedHashMap<>();

    @Override
    public final void onViewCreated(View view) {
        // The interface is registered before loading so scripts see the app object on this first
        // load.
        this.webView.addJavascriptInterface(this, "app");
        this.webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public final void onPageFinished() {
        for (Map.Entry<String, String> entry : this.values.entrySet()) {
            this.send(entry.getKey(), entry.getValue());
        }
    }

    public final void update(String name, Object value) {
        String js = toJs(value);
        // Remembered before sending, so a value sent before the page is ready is replayed later; a
        // repeated name overwrites its literal but keeps its first position in the LinkedHashMap.
        this.values.put(name, js);
        this.send(name, js);
    }

    private void send(String name, String js) {
        // Builds a call such as update('vpnState', "CONNECTING"), where the value is already a
        // literal from toJs.
        this.webView.evaluateJavascript("update('" + name + "', " + js + ")", null);
    }

    public static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Boolean || value instanceof Number || value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List) value) {
                // A comma goes before every item except the first, detected by the buffer holding
                // only the opening bracket; [1, "a"] becomes [1,"a"].
                out.append(out.length() > 1 ? "," : "").append(toJs(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof ConfigModel) {
            ConfigModel config = (ConfigModel) value;
            // Only the id and the name of a config reach the page.
            return "{\"id\":" + JSONObject.quote(config.getId()) + ",\"name\":" + JSONObject.quote(config.getName()) + "}";
        }
        // Any other object becomes a quoted, escaped JSON string of its toString.
        return JSONObject.quote(String.valueOf(value));
    }

    private MainActivity main() {
        return (MainActivity) this.activity;
    }

    private ConfigForm form() {
        return this.main().getConfigViewModel().configRepository.getForm();
    }

    @JavascriptInterface
    public final void selectConfig(String id) {
        MainActivity activity = this.main();
        activity.runOnUiThread(() -> activity.getConfigViewModel().selectConfig(id));
    }

    @JavascriptInterface
    public final void setUsername(String value) {
        this.form().setUsername(value);
    }

    @JavascriptInterface
    public final void setPassword(String value) {
        this.form().setPassword(value);
    }

    @JavascriptInterface
    public final void setUuid(String value) {
        this.form().setUuid(value);
    }

    @JavascriptInterface
    public final void connect() {
        MainActivity activity = this.main();
        activity.runOnUiThread(activity::validateAndSubmitConfig);
    }

    @JavascriptInterface
    public final void showDialog(String tag) {
        // postValue is used because this runs on the bridge thread, where setValue is not allowed.
        this.main().getDialogViewModel().showDialog.postValue(new UiEvent(tag));
    }

    @JavascriptInterface
    public final void openLink(String url) {
        MainActivity activity = this.main();
        activity.runOnUiThread(() -> activity.secondaryWebState.open(url));
    }
}
