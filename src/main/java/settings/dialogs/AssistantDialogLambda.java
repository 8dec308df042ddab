/*
 * A single Function1 class serves as four different observers for AssistantDialogFragment, and
 * kind picks the behaviour. Kind 0 fills the dialog from LocalizedStrings, 1 shows the dialog, 2
 * opens the voice input settings, and any other kind dismisses the dialog when given true. Kinds 1
 * and 2 both pass through handleResult, which switches on kind a second time. Every branch reads
 * the fragment's dialog field and throws if the dialog has not been created yet.
 */
package settings.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import callbacks.ClickHandler;
import events.UiEvent;
import html.SpannedUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import models.LocalizedStrings;
import tauros.dt.R;

public final class AssistantDialogLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction; AssistantDialogFragment creates kinds 0 to 3.
     */
    public final int kind;
    public final AssistantDialogFragment owner;

    public AssistantDialogLambda(AssistantDialogFragment assistantDialogFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = assistantDialogFragment;
    }

    /**
     * Shared by kinds 1 and 2. An event already marked handled is ignored, while a null event is
     * acted on as if it were new. For example, a second delivery of the same UiEvent to a kind 1
     * lambda does not show the dialog again.
     */
    public final void handleResult(UiEvent uiEvent) {
        int kind = this.kind;
        AssistantDialogFragment owner = this.owner;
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
                        // Unreachable in practice, since the call above throws; it tells the
                        // compiler this branch ends here.
                        throw null;
                    }
                    dialog.show();
                }
                return;
            // Reached by kind 2, or by any kind other than 1 that calls this method.
            default:
                if (!(uiEvent != null && uiEvent.handled)) {
                    if (uiEvent != null) {
                        uiEvent.getContent();
                    }
                    // Launched through the fragment's registered launcher, so the launch goes
                    // through the contract registered in the fragment constructor.
                    Intent intent = new Intent("android.settings.VOICE_INPUT_SETTINGS");
                    owner.activityLauncher.launch(intent);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AssistantDialogFragment owner = this.owner;
        switch (kind) {
            case 0: {
                // Null strings clear the title, the text and the button text, since each value
                // below then falls back to null.
                LocalizedStrings strings = (LocalizedStrings) object;
                Spanned spanned;
                if (strings != null) {
                    String value = strings.get("LBL_ASSISTANT_TITLE", "ATIVAR ASSISTENTE").value;
                    spanned = SpannedUtils.fromHtmlChecked("value", value, value, "fromHtml(...)");
                } else {
                    spanned = null;
                }
                SetupDialog dialog = owner.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.setTitle(spanned);
                String text;
                if (strings != null) {
                    String value = strings.get("LBL_ASSISTANT_TEXT",
                            "Para continuar, você precisa configurar o aplicativo ({app_name}) como assistente.").value;
                    Intrinsics.checkNotNullParameter(value, "value");
                    // Unlike the title and the button, the body is flattened: the HTML is parsed
                    // in legacy mode, then toString drops the styling so the placeholder can be
                    // replaced in plain text.
                    Spanned html = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    Intrinsics.checkNotNullExpressionValue(html, "fromHtml(...)");
                    String plain = html.toString();
                    if (plain != null) {
                        String appName = owner.requireContext().getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                        // Replaces every occurrence, case-sensitively. For the value "configure
                        // ({app_name})" and an app_name of "Foo", the text becomes "configure
                        // (Foo)". requireContext throws if the fragment is detached when the
                        // strings arrive.
                        text = StringsKt.replace(plain, "{app_name}", appName, false);
                    } else {
                        text = null;
                    }
                } else {
                    text = null;
                }
                dialog.setText(text);
                Spanned buttonText;
                if (strings != null) {
                    String value = strings.get("LBL_ASSISTANT_BUTTON", "ABRIR CONFIGURAÇÕES").value;
                    buttonText = SpannedUtils.fromHtmlChecked("value", value, value, "fromHtml(...)");
                } else {
                    buttonText = null;
                }
                dialog.setButtonText(buttonText);
                // Each strings update installs a new click handler built from the fragment.
                dialog.setButtonAction(new ClickHandler(owner, 2));
                return unit;
            }
            case 1:
                this.handleResult((UiEvent) object);
                return unit;
            case 2:
                this.handleResult((UiEvent) object);
                return unit;
            default: {
                // checkNotNull makes a null Boolean throw, and false leaves the dialog as it is.
                Boolean shouldDismiss = (Boolean) object;
                Intrinsics.checkNotNull(shouldDismiss);
                if (shouldDismiss) {
                    Dialog dialog = owner.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.dismiss();
                }
                return unit;
            }
        }
    }
}
