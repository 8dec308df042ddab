/*
 * Drives dialogs by posting tags and clicking buttons. It covers assistant setup returning from
 * voice settings, clipboard import with confirmation, the startup prompt for a newer shipped
 * config and each menu entry, including clearing all data.
 */
package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import events.UiEvent;
import repository.ConfigRepository;

public class DialogsTest extends AppTestBase {
    /**
     * Version 1, so the shipped config, with a higher version, counts as newer at startup.
     */
    private static final String OLD_CONFIG = "{\"version\": 1, \"configs\": [{\"id\": \"old\", \"name\": \"Antiga\"}]}";

    private void show(String tag) {
        // Posts a tag as the page and the menu do, then drains the looper so the dialog is
        // showing.
        activity.getDialogViewModel().showDialog.setValue(new UiEvent(tag));
        idle();
    }

    private void copy(String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("config", text));
    }

    @Test
    public void assistantDialogOpensVoiceSettingsAndClosesOnceTheAppIsTheAssistant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        start(new Intent());
        show("DtDialogOpenSettingsAssistant");
        assertTrue(dialog().isShowing());
        assertTrue(dialog().binding.text.getText().toString().contains("(Tauros DT)"));
        click("ABRIR CONFIGURAÇÕES");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", request.intent.getAction());
        // Earlier voice interaction messages are counted so only the one caused by the returning
        // result is checked.
        int asked = sent("MSG_VOICE_INTERACTION").size();
        // Marks the app as the selected voice service before the result arrives, which lets the
        // dialog close.
        Settings.Secure.putString(activity.getContentResolver(), "voice_interaction_service", "tauros.dt/.Assistant");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(asked + 1, sent("MSG_VOICE_INTERACTION").size());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void importedConfigIsSavedAfterConfirmationAndInvalidTextIsRefused() {
        start(new Intent());
        // Text that is not a config must fail after both clicks with the invalid-config toast.
        copy("não é uma configuração");
        show("DtDialogConfigImport");
        click("IMPORTAR");
        click("APLICAR");
        assertEquals("Configuração inválida.", ShadowToast.getTextOfLatestToast());

        copy(OLD_CONFIG);
        show("DtDialogConfigImport");
        click("IMPORTAR");
        // Valid text first opens a confirmation whose title mentions updating; only APLICAR saves
        // it.
        assertTrue(dialog().binding.title.getText().toString().contains("ATUALIZAR"));
        click("APLICAR");
        assertEquals(OLD_CONFIG, new ConfigRepository(activity).storedText());
        // The success toast uses the custom view, so its text is read from that TextView, not from
        // the plain toast text.
        assertEquals("Configuração atualizada", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        show("DtDialogConfig");
        // The imported config appears as a button in the config dialog and is selected by its
        // name.
        click("Antiga");
        assertEquals("old", activity.getConfigViewModel().configStore.getSelected().getId());
    }

    @Test
    public void newerShippedConfigAsksForConfirmationAtStart() {
        // An older saved config lets the startup check find a newer shipped version and show its
        // prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("config", OLD_CONFIG).commit();
        start(new Intent());
        assertTrue(dialog().isShowing());
        click("APLICAR");
        assertTrue(new ConfigRepository(activity).storedText().contains("\"version\": 3"));
    }

    @Test
    public void menuOpensTheOtherDialogs() {
        start(new Intent());
        show("DtDialogMenu");
        click("Escolher configuração");
        click("V2Ray");
        assertEquals("v2ray-1", activity.getConfigViewModel().configStore.getSelected().getId());

        show("DtDialogMenu");
        click("Registros");
        assertTrue(dialog().binding.text.getText().toString().contains("servidor de contas"));

        show("DtDialogMenu");
        click("Verificar usuário");
        // Counted after the dialog opens, so only the VERIFICAR click is measured.
        int checks = sent("MSG_CHECK_USER").size();
        assertTrue(dialog().binding.text.getText().toString().contains("servidor de contas"));
        click("VERIFICAR");
        assertEquals(checks + 1, sent("MSG_CHECK_USER").size());

        // Form and storage are filled first, so clearing can be shown to null the stored text, the
        // typed username and the selection.
        activity.primaryWebState.setUsername("ana");
        new ConfigRepository(activity).save(OLD_CONFIG);
        show("DtDialogMenu");
        click("Limpar dados");
        click("CONFIRMAR");
        assertNull(new ConfigRepository(activity).storedText());
        assertNull(activity.getConfigViewModel().configRepository.getForm().getUsername());
        assertNull(activity.getConfigViewModel().configStore.getSelected());
    }
}
