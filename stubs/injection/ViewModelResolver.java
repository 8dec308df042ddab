// Replaces the renamed view-model lookup: the activity holds one instance per class, which its
// fragments share.
package injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.AndroidViewModel;

import base.BaseActivity;
import fragments.BaseFragment;

public final class ViewModelResolver {
    public static AndroidViewModel resolve(BaseFragment owner, Object qualifier, Class type, Object parameters) {
        return resolve(owner.activity, type);
    }

    public static AndroidViewModel resolve(BaseActivity activity, Class type) {
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
        return (AndroidViewModel) new ViewModelProvider(activity, factory).get(type);
    }
}
