// Stands in for the VPN engine (a tunnel to remote servers, not rebuilt): it answers the app's
// DT_ACTION_SERVICE messages on DT_ACTION_ACTIVITY with what it knows, and connects nowhere.
package engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class VpnEngine extends BroadcastReceiver {
    private static String state = "DISCONNECTED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent answer = new Intent("DT_ACTION_ACTIVITY").setPackage(context.getPackageName());
        String message = String.valueOf(intent.getStringExtra("message"));
        switch (message) {
            case "MSG_REGISTER_CLIENT":
                answer.putExtra("state", state);
                break;
            case "MSG_START":
                state = "CONNECTING";
                String name;
                try {
                    name = new JSONObject(intent.getStringExtra("config")).optString("name");
                } catch (JSONException | NullPointerException e) {
                    name = "?";
                }
                answer.putExtra("state", state).putExtra("log", "Iniciando conexão com a configuração " + name);
                break;
            case "MSG_VOICE_INTERACTION":
                String service = Settings.Secure.getString(context.getContentResolver(), "voice_interaction_service");
                answer.putExtra("voice", service != null && service.startsWith(context.getPackageName() + "/"));
                break;
            case "MSG_CHECK_USER":
                String line = "Nenhum servidor de contas disponível: usuário não verificado";
                answer.putExtra("log", line).putExtra("status", line);
                break;
            default:
                return;
        }
        context.sendBroadcast(answer);
    }
}
