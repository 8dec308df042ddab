/*
 * Broadcast receiver that acts only for kind 3. It copies the intent's boolean "state" extra into
 * the VPN view model's airplaneMode, reading false when the extra is absent; every other kind
 * ignores the broadcast.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatanix.presenter.MainActivity;

// Kind 3: airplane-mode changes.
public final class ActivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public ActivityReceiver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind == 3) {
            this.activity.getVpnViewModel().airplaneMode.setValue(intent.getBooleanExtra("state", false));
        }
    }
}
