// Replaces the activity-result launcher: starts its contract's request under its request code.
package result;

import android.content.Intent;

import contracts.RequestPermissionContract;
import kotlin.jvm.functions.Function1;

public final class ResultLauncher {
    public final ResultRegistry registry;
    public final int requestCode;
    public final Object contract;
    public final Function1 callback;

    public ResultLauncher(ResultRegistry registry, int requestCode, Object contract, Function1 callback) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        // Always asks the system; AndroidX reports an already granted permission at once without a
        // request.
        if (this.contract instanceof RequestPermissionContract) {
            this.registry.activity.requestPermissions(new String[]{(String) input}, this.requestCode);
        } else {
            this.registry.activity.startActivityForResult((Intent) input, this.requestCode);
        }
    }
}
