// Replaces the fragment base of the app's activity framework: a part of an activity's screen
// with its own lifecycle and an optional view.
package fragments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

import base.BaseActivity;

public class BaseFragment implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    // -1 until attached, 0 attached, 1 created
    public int state = -1;
    public boolean called;
    public final ArrayList<PreAttachRegistration> preAttachedListeners = new ArrayList<>();
    public BaseActivity activity;
    public String tag;
    public View view;
    public ViewOwner viewOwner;

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public Context getContext() {
        return this.activity;
    }

    public final Context requireContext() {
        if (this.activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return this.activity;
    }

    public final ViewOwner getViewLifecycleOwner() {
        if (this.viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return this.viewOwner;
    }

    public final void openSettings(Intent intent) {
        this.requireContext().startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
        this.called = true;
    }

    public void onDestroyView() {
        this.called = true;
    }

    public void onDestroy() {
        this.called = true;
    }

    // Attaches to the activity, creates the fragment and its view, then catches up with the
    // activity's state.
    final void attach(BaseActivity activity, String tag, int containerId) {
        this.activity = activity;
        this.tag = tag;
        this.state = 0;
        for (PreAttachRegistration registration : this.preAttachedListeners) {
            registration.onPreAttached();
        }
        this.preAttachedListeners.clear();
        this.state = 1;
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        // When containerId names no view, container stays null and the view is built but never
        // added; AndroidX instead throws IllegalArgumentException for a newly added fragment.
        ViewGroup container = containerId != 0 ? (ViewGroup) activity.findViewById(containerId) : null;
        this.view = this.onCreateView(activity.getLayoutInflater(), container);
        if (this.view != null) {
            this.viewOwner = new ViewOwner();
            this.viewOwner.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            if (container != null) {
                container.addView(this.view);
            }
            this.onViewCreated(this.view);
        }
        this.follow(activity.getLifecycle().getCurrentState());
    }

    /**
     * States are set directly, and the only hooks called here are onDestroyView and onDestroy; an
     * AndroidX Fragment also gets onStart, onResume, onPause and onStop.
     */
    final void follow(Lifecycle.State state) {
        if (state == Lifecycle.State.DESTROYED) {
            if (this.viewOwner != null) {
                this.viewOwner.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
                this.onDestroyView();
                if (this.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) this.view.getParent()).removeView(this.view);
                }
                this.viewOwner = null;
            }
            this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            this.onDestroy();
        } else if (state.isAtLeast(Lifecycle.State.CREATED)) {
            if (this.viewOwner != null) {
                this.viewOwner.lifecycleRegistry.setCurrentState(state);
            }
            this.lifecycleRegistry.setCurrentState(state);
        }
    }
}
