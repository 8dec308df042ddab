/*
 * Acts as the three observers of VpnDialogFragment, chosen by kind: 0 fills the dialog from
 * LocalizedStrings, 1 shows it, and any other kind opens a settings screen. Kinds other than 0 go
 * through handleResult, which ignores an event already marked handled and consumes a new one
 * before acting. The title, body and button text all keep their HTML styling, and the button gets
 * a ClickHandler bound to the fragment.
 */
package settings.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Spanned;

import callbacks.ClickHandler;
import events.UiEvent;
import html.SpannedUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.LocalizedStrings;

public final class VpnDialogLambda extends Lambda implements Function1 {
    public final int kind;
    public final VpnDialogFragment owner;

    public VpnDialogLambda(VpnDialogFragment vpnDialogFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = vpnDialogFragment;
    }

    /**
     * An event already marked handled is ignored, while a null event is still acted on; a repeated
     * delivery of the same event therefore does nothing.
     */
    public final void handleResult(UiEvent uiEvent) {
        int kind = this.kind;
        VpnDialogFragment owner = this.owner;
        switch (kind) {
            case 1:
                if (!(uiEvent != null && uiEvent.handled)) {
                    if (uiEvent != null) {
                        // Consumes the event so it is handled only once
                        uiEvent.getContent();
                    }
                    Dialog dialog = owner.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.show();
                }
                return;
            default:
                if (!(uiEvent != null && uiEvent.handled)) {
                    if (uiEvent != null) {
                        uiEvent.getContent();
                    }
                    // VPN_SETTINGS is used from API 24 (Build.VERSION_CODES.N) upward; below that
                    // the general settings screen is requested instead. Either intent is handed to
                    // the fragment's openSettings.
                    owner.openSettings(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new Intent("android.settings.VPN_SETTINGS")
                            : new Intent("android.settings.SETTINGS"));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // A null value clears the title, the text and the button text, since each falls
                // back to null below.
                LocalizedStrings strings = (LocalizedStrings) object;
                Spanned title;
                if (strings != null) {
                    String value = strings.get("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXÃO VPN").value;
                    title = SpannedUtils.fromHtmlChecked("value", value, value, "fromHtml(...)");
                } else {
                    title = null;
                }
                VpnDialogFragment vpnDialogFragment = this.owner;
                SetupDialog dialog = vpnDialogFragment.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.setTitle(title);
                Spanned text;
                if (strings != null) {
                    String value = strings.get("LBL_VPN_PERMISSION_DENIED_TEXT",
                            "Desculpe, não foi possível estabelecer a conexão VPN. Isso pode ter ocorrido porque você optou por não adicionar um perfil de VPN, negou o acesso ao serviço VPN ou tem um aplicativo que está usando o VPN sempre ativo. Verifique suas configurações de VPN e verifique se não há outros aplicativos que estejam usando o VPN para garantir que a conexão VPN possa ser estabelecida corretamente.").value;
                    // Unlike the assistant dialog body, this text keeps its HTML styling and has
                    // no placeholder replacement.
                    text = SpannedUtils.fromHtmlChecked("value", value, value, "fromHtml(...)");
                } else {
                    text = null;
                }
                dialog.setText(text);
                Spanned buttonText;
                if (strings != null) {
                    String value = strings.get("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURAÇÕES DE VPN").value;
                    buttonText = SpannedUtils.fromHtmlChecked("value", value, value, "fromHtml(...)");
                } else {
                    buttonText = null;
                }
                dialog.setButtonText(buttonText);
                // Each strings update replaces the button action with a new ClickHandler.
                dialog.setButtonAction(new ClickHandler(vpnDialogFragment, 3));
                return unit;
            }
            case 1:
                this.handleResult((UiEvent) object);
                return unit;
            // Reached by kind 2, which VpnDialogFragment observes on openVpnSettingsEvent.
            default:
                this.handleResult((UiEvent) object);
                return unit;
        }
    }
}
