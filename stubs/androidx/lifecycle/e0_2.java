// Replaces the renamed MutableLiveData subclass: short names for observe, set and get.
package androidx.lifecycle;

import android.os.Looper;

public class e0_2 extends MutableLiveData<Object> {
    public final void e(LifecycleOwner owner, Observer observer) {
        this.observe(owner, observer);
    }

    public final void i(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.setValue(value);
        } else {
            this.postValue(value);
        }
    }

    public final Object d() {
        return this.getValue();
    }
}
