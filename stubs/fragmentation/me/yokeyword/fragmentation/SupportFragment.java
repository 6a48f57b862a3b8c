/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * A support Fragment that can start fragments, host several child roots and switch between
 * them, and gets {@link #onLazyInitView(Bundle)} the first time it is visible.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mLazyInitDone;
    private Bundle mSavedState;

    /**
     * Starts a fragment on top of this one, in the container and FragmentManager this
     * fragment lives in, hiding the current top; back pops it.
     */
    public void start(ISupportFragment toFragment) {
        Transactions.start(getFragmentManager(), getId(), toFragment);
    }

    /**
     * Adds all fragments into the container through the child FragmentManager and shows only
     * the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition,
            ISupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = Transactions.asFragment(toFragments[i]);
            ft.add(containerId, f, Transactions.tagOf(f));
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows one child fragment and hides another; with hide null, hides every other child.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = Transactions.asFragment(showFragment);
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(show);
        if (hideFragment == null) {
            List<Fragment> children = fm.getFragments();
            for (Fragment child : children) {
                if (child != null && child != show) {
                    ft.hide(child);
                }
            }
        } else {
            ft.hide(Transactions.asFragment(hideFragment));
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The child fragment added with the class's name as its tag, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Called once, the first time this fragment is visible. Empty here; override it.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    /** Runs onLazyInitView if due, then gives the children (now maybe visible) the same check. */
    private void dispatchLazyInit() {
        if (!isAdded() || getView() == null || !isShownInTree()) {
            return;
        }
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedState);
        }
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchLazyInit();
            }
        }
    }

    private boolean isShownInTree() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden()) {
                return false;
            }
        }
        return true;
    }
}
