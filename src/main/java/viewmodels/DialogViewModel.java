/*
 * Live data shared by the dialogs. The menu and the page post UiEvent tags on showDialog, and the
 * class has no logic beyond construction.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DialogViewModel extends AndroidViewModel {
    public final MutableLiveData localizedStrings = new MutableLiveData();
    public final MutableLiveData showDialog = new MutableLiveData();
    public final MutableLiveData dismissDialog = new MutableLiveData();

    public DialogViewModel(Application application) {
        super(application);
    }
}
