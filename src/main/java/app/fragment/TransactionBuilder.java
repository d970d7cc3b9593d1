package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction as the cover and artwork flows build it: add ops, then one commit. It
 * hands on to the FragmentManager's own transaction.
 */
public final class TransactionBuilder {
    private final FragmentTransaction transaction;

    public TransactionBuilder(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** Adds [fragment] under [tag] (op 1 is an add); container 0 adds it without a view. */
    public TransactionBuilder add(int containerId, Fragment fragment, String tag, int op) {
        if (containerId == 0) {
            transaction.add(fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        return this;
    }

    /** Commits; allowStateLoss lets it run after the host saved its state. */
    public int commit(boolean allowStateLoss, boolean unused) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
