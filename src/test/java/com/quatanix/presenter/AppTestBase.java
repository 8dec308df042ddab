/*
 * Robolectric base for the activity tests. start builds and resumes MainActivity, then drains the
 * main looper so posted work has run. Helpers filter recorded broadcasts for engine messages,
 * fetch the latest dialog and click its button by label.
 */
package com.quatanix.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import settings.dialogs.SetupDialog;

/** Starts MainActivity as the host does and reads what the app sent and showed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity start(Intent intent) {
        // create, start and resume follow a normal launch; the controller is kept so tests can
        // later pause, resume or destroy.
        this.controller = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume();
        this.activity = this.controller.get();
        idle();
        return this.activity;
    }

    protected static void idle() {
        // Runs every task queued on the main looper, including Handler posts such as
        // AppUtils.launch blocks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages sent to the VPN engine with this name. */
    protected static List<Intent> sent(String message) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Both the action and the message extra must match. The recorded list grows across a
            // test, which is why tests compare counts.
            if ("DT_ACTION_SERVICE".equals(intent.getAction()) && message.equals(intent.getStringExtra("message"))) {
                found.add(intent);
            }
        }
        return found;
    }

    protected static SetupDialog dialog() {
        return (SetupDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks the latest dialog's button that shows this label. */
    protected static void click(String label) {
        ViewGroup root = (ViewGroup) dialog().binding.root;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Only direct children of the root are searched, and each clickable child is assumed
            // to be a TextView.
            if (child.isClickable() && label.equals(((TextView) child).getText().toString())) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
