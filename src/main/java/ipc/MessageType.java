/*
 * Each constant sends itself as a broadcast limited to this app's package. The broadcast carries
 * the constant's name in the message extra and, when one is given, the config text.
 */
package ipc;

import android.content.Context;
import android.content.Intent;

// Messages to the VPN engine, sent as broadcasts inside this package.
public enum MessageType {
    MSG_REGISTER_CLIENT, MSG_VOICE_INTERACTION, MSG_START, MSG_CHECK_USER;

    public void send(Context context) {
        // This form adds no config extra at all.
        this.send(context, null);
    }

    public void send(Context context, String config) {
        Intent intent = new Intent("DT_ACTION_SERVICE").setPackage(context.getPackageName()).putExtra("message", this.name());
        if (config != null) {
            intent.putExtra("config", config);
        }
        context.sendBroadcast(intent);
    }
}
