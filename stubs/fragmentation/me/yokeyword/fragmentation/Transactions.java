/*
 * Part of the stand-in for Fragmentation (me.yokeyword.fragmentation), not served by any
 * registry: the fragment transactions shared by SupportActivity and SupportFragment.
 * Not a class of the original library.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class Transactions {

    private Transactions() {
    }

    static Fragment asFragment(ISupportFragment fragment) {
        if (!(fragment instanceof Fragment)) {
            throw new IllegalArgumentException(fragment + " is not an android.support.v4.app.Fragment");
        }
        return (Fragment) fragment;
    }

    /** The tag every fragment is added with: its class name (see findChildFragment). */
    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /** Adds the fragment into the container, without back stack. */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment fragment) {
        Fragment f = asFragment(fragment);
        fm.beginTransaction()
                .add(containerId, f, tagOf(f))
                .commitAllowingStateLoss();
    }

    /**
     * Adds the fragment on top of the topmost shown fragment of the container, hiding that
     * one, as a back-stack entry (popping it removes the new one and shows the old one).
     */
    static void start(FragmentManager fm, int containerId, ISupportFragment fragment) {
        Fragment f = asFragment(fragment);
        Fragment current = topShown(fm, containerId);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, f, tagOf(f));
        if (current != null && current != f) {
            ft.hide(current);
        }
        ft.addToBackStack(tagOf(f));
        ft.commitAllowingStateLoss();
    }

    /** The last added, not hidden fragment in the container (any container when id is 0). */
    static Fragment topShown(FragmentManager fm, int containerId) {
        List<Fragment> added = fm.getFragments();
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f != null && !f.isHidden() && f.getId() != 0
                    && (containerId == 0 || f.getId() == containerId)) {
                return f;
            }
        }
        return null;
    }
}
