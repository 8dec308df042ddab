// Replaces the fragment transaction: removals and additions, carried out when committed.
package fragments;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class FragmentTransactionRecord {
    public final FragmentRegistry registry;
    private final ArrayList<BaseFragment> removed = new ArrayList<>();
    private final ArrayList<Object[]> added = new ArrayList<>();

    public FragmentTransactionRecord(FragmentRegistry registry) {
        this.registry = registry;
    }

    public void remove(BaseFragment fragment) {
        this.removed.add(fragment);
    }

    // Only adding (operation 1) is used by the app.
    public void addOperation(int containerId, BaseFragment fragment, String tag, int operation) {
        this.added.add(new Object[]{containerId, fragment, tag});
    }

    /**
     * Runs at once, unlike AndroidX commit, which only schedules the transaction; allowStateLoss
     * is ignored.
     */
    public void commit(boolean allowStateLoss) {
        for (BaseFragment fragment : this.removed) {
            if (this.registry.fragments.remove(fragment)) {
                fragment.follow(Lifecycle.State.DESTROYED);
            }
        }
        for (Object[] operation : this.added) {
            BaseFragment fragment = (BaseFragment) operation[1];
            this.registry.fragments.add(fragment);
            fragment.attach(this.registry.activity, (String) operation[2], (Integer) operation[0]);
        }
    }
}
