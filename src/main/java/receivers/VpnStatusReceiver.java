/*
 * Each extra present in the broadcast updates its own LiveData, so one intent may carry any mix of
 * state, log, status, local IP and voice values. Extras that are absent leave the earlier values
 * unchanged.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import viewmodels.VpnViewModel;

// Fills the VPN view model from the engine's DT_ACTION_ACTIVITY broadcasts.
public final class VpnStatusReceiver extends BroadcastReceiver {
    private final VpnViewModel viewModel;

    public VpnStatusReceiver(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VpnViewModel model = this.viewModel;
        if (intent.hasExtra("state")) {
            model.vpnState.setValue(intent.getStringExtra("state"));
        }
        if (intent.hasExtra("log")) {
            String logs = (String) model.logs.getValue();
            String line = intent.getStringExtra("log");
            // Logs accumulate with a newline between entries: "a" followed by "b" gives "a\nb".
            // The first line is stored without a leading newline.
            model.logs.setValue(logs == null || logs.isEmpty() ? line : logs + "\n" + line);
        }
        if (intent.hasExtra("status")) {
            model.statusText.setValue(intent.getStringExtra("status"));
        }
        if (intent.hasExtra("localIp")) {
            model.localIp.setValue(intent.getStringExtra("localIp"));
        }
        if (intent.hasExtra("voice")) {
            model.vpnVoiceSettingsEvent.setValue(intent.getBooleanExtra("voice", false));
        }
    }
}
