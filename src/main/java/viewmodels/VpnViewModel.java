package viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.v0_2;

import receivers.VpnStatusReceiver;

public final class VpnViewModel extends v0_2 {
    public VpnStatusReceiver activityReceiver;
    public final e0_2 checkUser = new e0_2();
    public final e0_2 vpnState = new e0_2();
    public final e0_2 logs = new e0_2();
    public final e0_2 localIp = new e0_2();
    public final e0_2 statusText = new e0_2();
    public final e0_2 airplaneMode = new e0_2();
    public final e0_2 errorDialog = new e0_2();
    public final e0_2 errorMessage = new e0_2();
    public final e0_2 successMessage = new e0_2();
    public final e0_2 vpnVoiceSettingsEvent = new e0_2();

    public VpnViewModel(Application application) {
        super(application);
    }

    public Context getAppContext() {
        return this.getApplication();
    }

    public void resetState() {
        this.statusText.i("");
        this.logs.i("");
    }
}
