package viewmodels;

import android.app.Application;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.v0_2;

public final class DialogViewModel extends v0_2 {
    public final e0_2 localizedStrings = new e0_2();
    public final e0_2 showDialog = new e0_2();
    public final e0_2 dismissDialog = new e0_2();

    public DialogViewModel(Application application) {
        super(application);
    }
}
