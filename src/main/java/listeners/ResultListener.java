/*
 * Result callback that sends MSG_VOICE_INTERACTION to the engine each time the voice settings
 * screen returns. The result itself and the kind field are ignored.
 */
package listeners;

import android.content.Context;

import ipc.MessageType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import settings.dialogs.AssistantDialogFragment;

// Kind 2: back from the voice settings, ask again; the answer may dismiss the dialog.
public final class ResultListener extends Lambda implements Function1 {
    public final int kind;
    public final AssistantDialogFragment fragment;

    public ResultListener(int kind, AssistantDialogFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        Context context = this.fragment.getContext();
        // getContext returns null once the fragment is detached; the message is skipped in that
        // case.
        if (context != null) {
            MessageType.MSG_VOICE_INTERACTION.send(context);
        }
        return Unit.INSTANCE;
    }
}
