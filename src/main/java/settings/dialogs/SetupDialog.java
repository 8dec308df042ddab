/*
 * Wraps a platform Dialog around an injected view binding. Title, body text, button label and
 * click listener are routed to the binding's views, and build must run before the dialog is shown.
 */
package settings.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import databinding.DialogBinding;

public final class SetupDialog extends Dialog {
    public final DialogBinding binding;

    public SetupDialog(Context context, DialogBinding binding) {
        super(context);
        this.binding = binding;
    }

    public void build() {
        // The binding's title view replaces the window title.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only takes effect before content is set, so this order inside build
        // is required.
        this.setContentView(this.binding.root);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.binding.title.setText(title);
    }

    public void setText(CharSequence text) {
        this.binding.text.setText(text);
    }

    public void setButtonText(CharSequence text) {
        this.binding.button.setText(text);
    }

    public void setButtonAction(View.OnClickListener listener) {
        this.binding.button.setOnClickListener(listener);
    }
}
