// Stands in for the view-model lookup: the activity holds one instance per class, which its
// fragments share.
package injection;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import fragments.BaseFragment;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelResolver {
    public static AndroidViewModel resolve(BaseFragment owner, Object qualifier, KClass type, Object parameters) {
        return resolve(owner.activity, JvmClassMappingKt.getJavaClass(type));
    }

    public static AndroidViewModel resolve(BaseActivity activity, Class type) {
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
        return (AndroidViewModel) new ViewModelProvider(activity, factory).get(type);
    }
}
