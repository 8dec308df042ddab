/*
 * Covers the main screen's lifecycle. It checks page loading and the state pushed to the page,
 * toasts and their fallback to the message dialog, the limiter intent and throttled user checks.
 * It also covers WebView pause and resume, back navigation, airplane mode, first-run messaging
 * setup and teardown.
 */
package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.TimerTask;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import events.UiEvent;
import models.ToastSettings;

public class MainScreenTest extends AppTestBase {
    @Test
    public void startLoadsThePageWithConfigsStateAndElevenDialogs() {
        start(new Intent());
        assertEquals("file:///android_asset/index.html", shadowOf(activity.primaryWebState.webView).getLastLoadedUrl());
        assertEquals(13, activity.getFragmentRegistry().fragments.size());
        // Values pushed before the page loads stay in the values map as literals, so configs
        // contains a config name and version is a quoted string.
        assertTrue(activity.primaryWebState.values.get("configs").contains("SSH Direto"));
        assertTrue(activity.primaryWebState.values.containsKey("vpnState"));
        assertEquals("\"4.3.6\"", activity.primaryWebState.values.get("version"));
    }

    @Test
    public void toastsShowOnceOrGoToTheMessageDialogWhenTurnedOff() throws Exception {
        start(new Intent());
        UiEvent error = new UiEvent("LBL_UUID_INVALID");
        activity.showErrorToast(error);
        // The same event shown twice yields one toast, so each event is handled only once.
        activity.showErrorToast(error);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Informe o UUID.", ShadowToast.getTextOfLatestToast());
        activity.showSuccessToast(new UiEvent("LBL_CONFIG_UPDATED"));
        // Success toasts use the custom view, so the text is read from its TextView.
        assertEquals("Configuração atualizada", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // Turning both toast flags off sends errors and successes to the message dialog instead.
        activity.getAppViewModel().getAppSettings().setValue(new ToastSettings(
                new JSONObject("{\"APP_ERROR_TOAST_ENABLED\": false, \"APP_SUCCESS_TOAST_ENABLED\": false}")));
        activity.showErrorToast(new UiEvent("LBL_PASSWORD_INVALID"));
        idle();
        assertEquals("Informe a senha.", dialog().binding.text.getText().toString());
        activity.showSuccessToast(new UiEvent("LBL_CONFIG_UPDATED"));
        idle();
        assertEquals("Configuração atualizada", dialog().binding.text.getText().toString());
        // Still two toasts, both shown before the settings change.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void limiterErrorOpensTheErrorDialogOnce() {
        // The limiter action opens the error dialog at start, and the action is cleared from the
        // intent so it is not handled again.
        start(new Intent("MESSAGE_LIMITER_ERROR"));
        assertTrue(dialog().isShowing());
        assertEquals("LIMITER", dialog().binding.title.getText().toString());
        assertNull(activity.getIntent().getAction());
    }

    @Test
    public void userIsCheckedOnlyAfterMoreThan300Seconds() {
        start(new Intent());
        assertEquals(1, sent("MSG_CHECK_USER").size());
        long lastTime = activity.prefs.getLong("lastTime", 0);
        assertTrue(lastTime > 0);
        // 299 seconds ago is within the 300-second window, so resuming sends no check; 302 seconds
        // ago is past it, so one more is sent.
        activity.prefs.edit().putLong("lastTime", System.currentTimeMillis() - 299_000).apply();
        controller.pause().resume();
        idle();
        assertEquals(1, sent("MSG_CHECK_USER").size());
        activity.prefs.edit().putLong("lastTime", System.currentTimeMillis() - 302_000).apply();
        controller.pause().resume();
        idle();
        assertEquals(2, sent("MSG_CHECK_USER").size());
        // The stored time is refreshed when a check is sent.
        assertTrue(activity.prefs.getLong("lastTime", 0) >= lastTime);
    }

    @Test
    public void webViewsFollowTheActivityAndBackWalksLinks() {
        start(new Intent());
        ShadowWebView primary = shadowOf(activity.primaryWebState.webView);
        ShadowWebView secondary = shadowOf(activity.secondaryWebState.webView);
        controller.pause();
        // Both WebViews must be paused and resumed along with the activity.
        assertTrue(primary.wasOnPauseCalled() && secondary.wasOnPauseCalled());
        controller.resume();
        assertTrue(primary.wasOnResumeCalled() && secondary.wasOnResumeCalled());

        activity.primaryWebState.openLink("https://example.org/a");
        assertEquals("https://example.org/a", secondary.getLastLoadedUrl());
        // While the secondary view can go back, back steps through its history instead of
        // finishing; once it cannot, back finishes the activity.
        secondary.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, secondary.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        secondary.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void airplaneModeBroadcastReachesTheViewModel() {
        start(new Intent());
        // The state extra of the airplane mode broadcast is published as the airplaneMode value.
        activity.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE").putExtra("state", true));
        idle();
        assertEquals(true, activity.getVpnViewModel().airplaneMode.getValue());
    }

    @Test
    public void firstRunSetsUpMessagingOnce() {
        start(new Intent());
        // The first-run flag is keyed by app version and set false after setup, and the messaging
        // library's preferences show its export flag enabled.
        assertFalse(activity.prefs.getBoolean("FIRST_RUN_4.3.6", true));
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("export_to_big_query", false));
    }

    @Test
    public void destroyUnregistersReceiversAndStopsTheTimer() {
        start(new Intent());
        ShadowWebView primary = shadowOf(activity.primaryWebState.webView);
        // A full teardown must destroy the primary WebView, clear the receiver reference and
        // unregister both receivers.
        controller.pause().stop().destroy();
        assertTrue(primary.wasDestroyCalled());
        assertNull(activity.getVpnViewModel().activityReceiver);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("DT_ACTION_ACTIVITY")).isEmpty());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("android.intent.action.AIRPLANE_MODE")).isEmpty());
        // Scheduling on a cancelled Timer throws IllegalStateException, which shows that destroy
        // cancelled the timer.
        assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }
}
