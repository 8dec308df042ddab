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
            model.vpnState.i(intent.getStringExtra("state"));
        }
        if (intent.hasExtra("log")) {
            String logs = (String) model.logs.d();
            String line = intent.getStringExtra("log");
            model.logs.i(logs == null || logs.isEmpty() ? line : logs + "\n" + line);
        }
        if (intent.hasExtra("status")) {
            model.statusText.i(intent.getStringExtra("status"));
        }
        if (intent.hasExtra("localIp")) {
            model.localIp.i(intent.getStringExtra("localIp"));
        }
        if (intent.hasExtra("voice")) {
            model.vpnVoiceSettingsEvent.i(intent.getBooleanExtra("voice", false));
        }
    }
}
