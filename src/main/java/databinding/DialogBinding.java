/*
 * View binding for the dialog layout. The constructor finds the title, text and button views in
 * the inflated root. inflate goes through BindingInflater with this layout's id and no parent.
 * viewModel stays null until setViewModel is called after inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bindingsupport.BindingBase;
import bindingsupport.BindingInflater;
import tauros.dt.R;
import viewmodels.AppViewModel;

public final class DialogBinding extends BindingBase {
    public static final int LAYOUT_ID = R.layout.dialog;
    public final TextView title;
    public final TextView text;
    public final Button button;
    public AppViewModel viewModel;

    public DialogBinding(View root) {
        super(root);
        this.title = root.findViewById(R.id.title);
        this.text = root.findViewById(R.id.text);
        this.button = root.findViewById(R.id.button);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return (DialogBinding) BindingInflater.inflate(inflater, LAYOUT_ID, null);
    }

    public void setViewModel(AppViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
