// Replaces the renamed view-model lookup: the activity holds one instance per class, which its
// fragments share.
package injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.v0_2;

import base.BaseActivity;
import fragments.BaseFragment;

public final class ViewModelResolver {
    public static v0_2 resolve(BaseFragment owner, Object qualifier, Class type, Object parameters) {
        return resolve(owner.activity, type);
    }

    public static v0_2 resolve(BaseActivity activity, Class type) {
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
        return (v0_2) new ViewModelProvider(activity, factory).get(type);
    }
}
