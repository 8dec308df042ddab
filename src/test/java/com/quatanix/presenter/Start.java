/*
 * Builds MainActivity through create, start and resume with Robolectric and runs the work those
 * steps queued on the main looper. It then prints the activity's lifecycle state, its web view's
 * last loaded URL and last evaluated script, each registered fragment's tag and class, and the
 * values held by the app, config and VPN view models.
 */
package com.quatanix.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConfigModel;
import fragments.BaseFragment;

/** The README's start command: launches MainActivity under Robolectric and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // Runs the messages queued on the main looper during start-up, so the values read below
        // include their effects.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MainActivity: " + activity.getLifecycle().getCurrentState());
        System.out.println("page: " + shadowOf(activity.primaryWebState.webView).getLastLoadedUrl());
        for (BaseFragment fragment : activity.getFragmentRegistry().fragments) {
            System.out.println("fragment " + fragment.tag + ": " + fragment.getClass().getSimpleName());
        }
        System.out.println("version: " + activity.getAppViewModel().appVersion.getValue());
        // The configs value is read as a raw List, so each item is cast to ConfigModel before its
        // name is printed.
        for (Object config : (java.util.List) activity.getConfigViewModel().configs.getValue()) {
            System.out.println("config: " + ((ConfigModel) config).getName());
        }
        System.out.println("selected config: " + activity.getConfigViewModel().selectedConfig.getValue());
        System.out.println("VPN state: " + activity.getVpnViewModel().vpnState.getValue());
        System.out.println("airplane mode: " + activity.getVpnViewModel().airplaneMode.getValue());
        System.out.println("page's last update: " + shadowOf(activity.primaryWebState.webView).getLastEvaluatedJavascript());
    }
}
