// Replaces the renamed ViewModel base; it gives each view model the application.
package androidx.lifecycle;

import android.app.Application;

public abstract class v0_2 extends AndroidViewModel {
    public v0_2(Application application) {
        super(application);
    }
}
