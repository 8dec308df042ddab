// Replaces the fragment manager's list of an activity's fragments, found by tag.
package fragments;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import base.BaseActivity;

public final class FragmentRegistry {
    public final BaseActivity activity;
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FragmentRegistry(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseFragment findByTag(String tag) {
        for (BaseFragment fragment : this.fragments) {
            // A null tag throws here, where AndroidX findFragmentByTag returns null.
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void follow(Lifecycle.State state) {
        for (BaseFragment fragment : new ArrayList<>(this.fragments)) {
            fragment.follow(state);
        }
        if (state == Lifecycle.State.DESTROYED) {
            this.fragments.clear();
        }
    }
}
