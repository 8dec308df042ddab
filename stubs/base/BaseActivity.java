// Replaces the activity base of the app's activity framework: it owns the lifecycle, the view
// models, the fragments and the activity-result registry.
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.concurrent.atomic.AtomicInteger;

import fragments.FragmentRegistry;
import result.ResultRegistry;

public class BaseActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final FragmentRegistry fragmentRegistry = new FragmentRegistry(this);
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    public final FragmentRegistry getFragmentRegistry() {
        return this.fragmentRegistry;
    }

    // The activity moves first, then every fragment follows it to the same state.
    private void dispatch(Lifecycle.Event event) {
        this.lifecycleRegistry.handleLifecycleEvent(event);
        this.fragmentRegistry.follow(this.lifecycleRegistry.getCurrentState());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        this.dispatch(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        this.dispatch(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.dispatch(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        if (!this.isChangingConfigurations()) {
            this.viewModelStore.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both super and the registry; AndroidX's ComponentActivity calls
        // super only when its registry has no launcher for the code.
        this.resultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the grant results reach the registry; AndroidX's ComponentActivity also passes the
        // permission names, packed into an Intent with the grants.
        this.resultRegistry.dispatchPermissions(requestCode, grantResults);
    }
}
