/*
 * Runnable that builds the main screen. It sets the main layout, creates the primary and secondary
 * web fragments, stores them on the activity where the observers look for them, and adds each one
 * to its container under a fixed tag. The kind field is stored but never read.
 */
package callbacks;

import com.quatanix.presenter.MainActivity;

import fragments.BaseFragment;
import fragments.FragmentTransactionRecord;
import tauros.dt.R;
import web.PrimaryWebFragment;
import web.SecondaryWebFragment;

// Kind 1: the main screen, the page above and the opened links below.
public final class RunOnUiAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public RunOnUiAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // The layout must be set first so that both container views exist when the fragments are
        // added.
        activity.setContentView(R.layout.main);
        activity.primaryWebState = new PrimaryWebFragment();
        activity.secondaryWebState = new SecondaryWebFragment();
        this.add(R.id.primary, activity.primaryWebState, "DtWebPrimary");
        this.add(R.id.secondary, activity.secondaryWebState, "DtWebSecondary");
    }

    private void add(int containerId, BaseFragment fragment, String tag) {
        // Each fragment is added in its own transaction, committed separately.
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(this.activity.getFragmentRegistry());
        transaction.addOperation(containerId, fragment, tag, 1);
        transaction.commit(false);
    }
}
