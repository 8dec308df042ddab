// Replaces the activity-result registry: each key gets a request code, and results coming back
// to the activity reach the callback registered under that code.
package result;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import base.BaseActivity;
import kotlin.jvm.functions.Function1;

public final class ResultRegistry {
    public final BaseActivity activity;
    private final ArrayList<String> keys = new ArrayList<>();
    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    public ResultRegistry(BaseActivity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, LifecycleOwner owner, Object contract, Function1 callback) {
        // Request codes are key indices counted from 0, where AndroidX picks random codes of at
        // least 0x10000.
        int requestCode = this.keys.indexOf(key);
        if (requestCode < 0) {
            requestCode = this.keys.size();
            this.keys.add(key);
            this.launchers.add(null);
        }
        ResultLauncher launcher = new ResultLauncher(this, requestCode, contract, callback);
        this.launchers.set(requestCode, launcher);
        return launcher;
    }

    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < this.launchers.size()) {
            this.launchers.get(requestCode).callback.invoke(new Instrumentation.ActivityResult(resultCode, data));
        }
    }

    public void dispatchPermissions(int requestCode, int[] grantResults) {
        if (requestCode >= 0 && requestCode < this.launchers.size()) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            this.launchers.get(requestCode).callback.invoke(granted);
        }
    }
}
