package settings.dialogs;

import android.text.method.ScrollingMovementMethod;

import viewmodels.VpnViewModel;

public final class LoggerDialog extends AppDialog {
    public LoggerDialog() {
        super("LBL_DIALOG_LOGGER", "REGISTROS", null, "FECHAR");
    }

    @Override
    protected void setup() {
        // Long logs scroll inside the text so the button stays on screen.
        this.binding.text.setMaxLines(15);
        this.binding.text.setMovementMethod(new ScrollingMovementMethod());
        // Each logs value replaces the whole text rather than adding to it.
        this.observe(this.vm(VpnViewModel.class).logs, v -> this.dialog.setText((String) v));
    }
}
