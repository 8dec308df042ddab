/*
 * Observer callback whose kind picks one of three routes for a LiveData value. Kinds 1 and 4 hand
 * the value to the activity's toasts. Kinds 3, 5, 17 and 18 run an action once per UiEvent. Every
 * other kind is forwarded to the primary web page under the name NAMES holds for that kind. The
 * event actions request the VPN permission and start the engine, record a check time and send
 * MSG_CHECK_USER, or show and dismiss dialogs found by tag. The static start helper is also called
 * from the permission result callback.
 */
package callbacks;

import android.content.Intent;
import android.net.VpnService;

import androidx.lifecycle.MutableLiveData;

import com.quatanix.presenter.MainActivity;

import org.json.JSONObject;

import events.UiEvent;
import fragments.BaseFragment;
import ipc.MessageType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.LocalizedStrings;
import settings.dialogs.AppDialog;
import settings.dialogs.AssistantDialogFragment;
import settings.dialogs.InfoDialogFragment;
import settings.dialogs.SetupDialog;
import settings.dialogs.VpnDialogFragment;

// The activity's observers; kind is the order in which MainActivity.onCreate attaches them.
public final class LiveDataObserver extends Lambda implements Function1 {
    // Names of the values sent to the page, by kind
    private static final String[] NAMES = {"configs", null, "selectedConfig", null, null, null, "vpnState", "logs",
            "localIp", "statusText", "texts", "layout", "colors", "icons", "images", "links", "version", null, null, "settings"};
    public final MainActivity activity;
    public final int kind;

    public LiveDataObserver(MainActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    // Sends the pending config, the content of the last startConnection event, to the engine.
    public static void start(MainActivity activity) {
        // Reads content directly rather than through getContent, so the event's handled flag is
        // left untouched; with no startConnection event yet, nothing is sent.
        UiEvent event = (UiEvent) activity.getConfigViewModel().startConnection.getValue();
        if (event != null) {
            MessageType.MSG_START.send(activity, (String) event.content);
        }
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                activity.showErrorToast((UiEvent) value);
                break;
            case 4:
                activity.showSuccessToast((UiEvent) value);
                break;
            case 3:
            case 5:
            case 17:
            case 18: {
                UiEvent event = (UiEvent) value;
                // Null values and events that are already handled are skipped. getContent marks
                // the event handled, so redelivery after re-subscribing does not repeat the
                // action.
                if (event != null && !event.handled) {
                    this.handleEvent(event.getContent());
                }
                break;
            }
            default:
                // Kind 10 carries the texts object, so it also refreshes the localized strings the
                // dialogs read, and is then forwarded like the other kinds.
                if (this.kind == 10) {
                    activity.getDialogViewModel().localizedStrings.setValue(new LocalizedStrings((JSONObject) value));
                }
                // Until the web fragment exists, values are dropped, not queued. For example, kind
                // 6 reaches the page under the key vpnState.
                if (activity.primaryWebState != null) {
                    activity.primaryWebState.update(NAMES[this.kind], value);
                }
        }
        return Unit.INSTANCE;
    }

    private void handleEvent(Object content) {
        MainActivity activity = this.activity;
        if (this.kind == 3) {
            // Asks for the VPN permission first when the system has not granted it yet
            Intent intent = VpnService.prepare(activity);
            if (intent != null) {
                // prepare returns null only when the permission is already held, so start runs
                // directly only in that case.
                activity.activityLauncher.launch(intent);
            } else {
                start(activity);
            }
            return;
        }
        if (this.kind == 5) {
            // The time of this check is stored in the activity's preferences before the engine is
            // asked to verify the user.
            activity.prefs.edit().putLong("lastTime", System.currentTimeMillis()).apply();
            MessageType.MSG_CHECK_USER.send(activity);
            return;
        }
        // For kinds 17 and 18 the event content is a fragment tag: 17 shows that dialog and 18
        // dismisses it.
        BaseFragment fragment = activity.getFragmentRegistry().findByTag((String) content);
        if (fragment instanceof AppDialog) {
            if (this.kind == 17) {
                ((AppDialog) fragment).show();
            } else {
                ((AppDialog) fragment).dismiss();
            }
        } else if (this.kind == 17) {
            // The first commit's dialogs show themselves on their own view model events.
            MutableLiveData target = fragment instanceof AssistantDialogFragment ? activity.getAppViewModel().showDialogEvent
                    : fragment instanceof VpnDialogFragment ? activity.getAppViewModel().showVpnDialogEvent
                    : fragment instanceof InfoDialogFragment ? activity.getConfigViewModel().statusEvent : null;
            // A fragment of another type, or no fragment for the tag, leaves target null, and
            // nothing is shown.
            if (target != null) {
                target.setValue(new UiEvent(null));
            }
        } else {
            SetupDialog dialog = fragment instanceof AssistantDialogFragment ? ((AssistantDialogFragment) fragment).dialog
                    : fragment instanceof VpnDialogFragment ? ((VpnDialogFragment) fragment).dialog : null;
            // Only the SetupDialog held by these two fragment types is dismissed; an
            // InfoDialogFragment or an unknown tag is left alone.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
