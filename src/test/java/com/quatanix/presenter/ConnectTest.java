/*
 * Exercises the connect flow through the page bridge. It covers the VPN permission prompt and both
 * answers to it, the config and credentials sent in MSG_START, and the validation key each missing
 * piece produces.
 */
package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import events.UiEvent;
import web.PrimaryWebFragment;

public class ConnectTest extends AppTestBase {
    /**
     * Two configs: one marked INACTIVE, and one ACTIVE that carries its own username and password.
     */
    private static final String INACTIVE = "{\"version\": 3, \"configs\": [{\"id\": \"off\", \"name\": \"Off\", \"mode\": \"SSH_DIRECT\", \"status\": \"INACTIVE\"},"
            + " {\"id\": \"set\", \"name\": \"Set\", \"mode\": \"SSH_DIRECT\", \"status\": \"ACTIVE\", \"auth\": {\"username\": \"cfg\", \"password\": \"cfgpw\"}}]}";

    private Object validationKey() {
        return ((UiEvent) activity.getConfigViewModel().validationError.getValue()).content;
    }

    private Intent askPermissionAndAnswer(int resultCode) {
        // A non-null prepare intent means VPN permission is still needed, so connect must start
        // that intent for a result.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        start(new Intent());
        PrimaryWebFragment page = activity.primaryWebState;
        // Called from the main thread, so runOnUiThread runs each bridge action at once; the
        // config and both credentials are set so validation passes.
        page.selectConfig("ssh-1");
        page.setUsername("ana");
        page.setPassword("segredo");
        page.connect();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.net.vpn.PREPARE", request.intent.getAction());
        // Delivers the answer to the pending permission request, then drains the looper so the
        // result handling finishes.
        shadowOf(activity).receiveResult(request.intent, resultCode, null);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void grantedPermissionHandsTheConfigWithCredentialsToTheEngine() throws Exception {
        askPermissionAndAnswer(Activity.RESULT_OK);
        // The engine message carries the config as JSON text, with the typed credentials in its
        // auth object.
        JSONObject auth = new JSONObject(sent("MSG_START").get(0).getStringExtra("config")).getJSONObject("auth");
        assertEquals("ana", auth.getString("username"));
        assertEquals("segredo", auth.getString("password"));
        // A granted prompt also moves the state to CONNECTING and logs the mode's display name.
        assertEquals("CONNECTING", activity.getVpnViewModel().vpnState.getValue());
        assertTrue(((String) activity.getVpnViewModel().logs.getValue()).contains("SSH Direto"));
    }

    @Test
    public void refusedPermissionOpensTheVpnDialogWhoseButtonOpensVpnSettings() {
        askPermissionAndAnswer(Activity.RESULT_CANCELED);
        // A refusal sends no start message and shows the VPN error dialog instead, whose button
        // must open the system VPN settings.
        assertTrue(sent("MSG_START").isEmpty());
        assertTrue(dialog().isShowing());
        assertEquals("ERRO AO ESTABELECER CONEXÃO VPN", dialog().binding.title.getText().toString());
        click("ABRIR CONFIGURAÇÕES DE VPN");
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void eachMissingPieceReportsItsKey() {
        start(new Intent());
        PrimaryWebFragment page = activity.primaryWebState;
        // Each connect reports one key, fixing one problem per step: no config, then username,
        // then password, then UUID for a V2Ray config, then inactive status.
        page.connect();
        assertEquals("LBL_CONFIG_NOT_SELECTED", validationKey());
        page.selectConfig("ssh-1");
        page.connect();
        assertEquals("LBL_USERNAME_INVALID", validationKey());
        page.setUsername("ana");
        page.connect();
        assertEquals("LBL_PASSWORD_INVALID", validationKey());
        page.selectConfig("v2ray-1");
        page.connect();
        assertEquals("LBL_UUID_INVALID", validationKey());
        // Replaces the saved configs and reloads them so the inactive entry can be selected.
        activity.getConfigViewModel().configRepository.save(INACTIVE);
        activity.getConfigViewModel().loadConfigs();
        page.selectConfig("off");
        page.connect();
        assertEquals("LBL_CONFIG_NOT_ACTIVE", validationKey());
        assertTrue(sent("MSG_START").isEmpty());
    }

    @Test
    public void credentialsInTheConfigWinOverTypedOnes() throws Exception {
        // With the VPN permission already granted, the connection starts at once.
        ShadowVpnService.setPrepareResult(null);
        start(new Intent());
        activity.getConfigViewModel().configRepository.save(INACTIVE);
        activity.getConfigViewModel().loadConfigs();
        PrimaryWebFragment page = activity.primaryWebState;
        page.selectConfig("set");
        page.setUsername("typed");
        page.connect();
        // No permission answer is awaited, so draining the looper is enough before the start
        // message exists.
        idle();
        JSONObject auth = new JSONObject(sent("MSG_START").get(0).getStringExtra("config")).getJSONObject("auth");
        // The config's own auth replaces the typed username, and its password is used though none
        // was typed.
        assertEquals("cfg", auth.getString("username"));
        assertEquals("cfgpw", auth.getString("password"));
    }
}
