/*
 * Callback for an activity-result launcher that acts only for kind 0. On RESULT_OK it starts the
 * connection with the pending config through LiveDataObserver.start. Any other result code posts
 * showVpnDialogEvent, so the VPN dialog appears again.
 */
package callbacks;

import android.app.Activity;
import android.app.Instrumentation;

import com.quatanix.presenter.MainActivity;

import events.UiEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Kind 0: the VPN permission screen's result; kind 1: the notification permission's answer.
public final class LauncherResultHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public LauncherResultHandler(MainActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (this.kind == 0) {
            // The cast assumes kind 0 is registered only for an activity-result contract; a
            // cancelled or refused permission screen gives a code other than RESULT_OK.
            if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                LiveDataObserver.start(this.activity);
            } else {
                this.activity.getAppViewModel().showVpnDialogEvent.setValue(new UiEvent(null));
            }
        }
        // Kind 1: notifications are optional, so a denial changes nothing.
        return Unit.INSTANCE;
    }
}
