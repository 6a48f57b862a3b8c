/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivity), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompatActivity that hosts fragments in one container of its layout.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the fragment as the root of the container (no back-stack entry).
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Starts a fragment on top of the current one (in the container of the topmost shown
     * fragment), hiding the current one; back pops it.
     */
    public void start(ISupportFragment toFragment) {
        Fragment top = Transactions.topShown(getSupportFragmentManager(), 0);
        int containerId = top != null ? top.getId() : android.R.id.content;
        Transactions.start(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Back: pops the fragment back stack when it has entries, otherwise finishes the activity.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
