/*
 * Declares an activity whose lifecycle methods (create, back press, saving and restoring state,
 * destroy) are native, with their bodies in native code. The static initializer binds them through
 * Protect.registerNativesForClass before calling Hidden0.special_clinit_31_60. viewModelLazy
 * builds its value through LazyViewModelInit with index 5.
 */
package com.quatanix.presenter;

import android.os.Bundle;

import base.ActivityComponent;
import base.BaseActivity;

import callbacks.LazyViewModelInit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import protect0.Protect;
import protect0.hidden.Hidden0;

public final class WebViewActivity extends BaseActivity {
   public static final int ZERO;
   public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, 5));
   public ActivityComponent webState;

    static {
        ZERO = 0;
        // The static initializer runs before the class is first used, so the native methods are
        // bound before the system can call any of them.
        Protect.registerNativesForClass(31, WebViewActivity.class);
        Hidden0.special_clinit_31_60(WebViewActivity.class);
    }

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onBackPressed();

    @Override
    public final native void onSaveInstanceState(Bundle outState);

    @Override
    public final native void onDestroy();

    @Override
    public final native void onRestoreInstanceState(Bundle savedInstanceState);

}
