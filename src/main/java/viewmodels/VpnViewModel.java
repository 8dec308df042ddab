/*
 * Holder of VPN-related live data and the activity's status receiver, shared by the activity, the
 * dialogs and the page. Its only behavior is exposing the application context and clearing the
 * status and logs.
 */
package viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import receivers.VpnStatusReceiver;

public final class VpnViewModel extends AndroidViewModel {
    /**
     * Nullable; the destroy test expects it to be null after the activity is destroyed.
     */
    public VpnStatusReceiver activityReceiver;
    public final MutableLiveData checkUser = new MutableLiveData();
    public final MutableLiveData vpnState = new MutableLiveData();
    public final MutableLiveData logs = new MutableLiveData();
    public final MutableLiveData localIp = new MutableLiveData();
    public final MutableLiveData statusText = new MutableLiveData();
    public final MutableLiveData airplaneMode = new MutableLiveData();
    public final MutableLiveData errorDialog = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData successMessage = new MutableLiveData();
    public final MutableLiveData vpnVoiceSettingsEvent = new MutableLiveData();

    public VpnViewModel(Application application) {
        super(application);
    }

    public Context getAppContext() {
        return this.getApplication();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void resetState() {
        this.statusText.setValue("");
        this.logs.setValue("");
    }
}
