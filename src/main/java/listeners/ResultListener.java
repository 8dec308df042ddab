package listeners;

import android.content.Context;

import basics.UnitResult;
import functions.OneArgFunction;
import ipc.MessageType;
import jvmsupport.ArityFunction;
import settings.dialogs.AssistantDialogFragment;

// Kind 2: back from the voice settings, ask again; the answer may dismiss the dialog.
public final class ResultListener extends ArityFunction implements OneArgFunction {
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
        if (context != null) {
            MessageType.MSG_VOICE_INTERACTION.send(context);
        }
        return UnitResult.INSTANCE;
    }
}
