/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation.ISupportFragment), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * A fragment that SupportActivity / SupportFragment can load, start and show. Implementations
 * are android.support.v4.app.Fragment subclasses (in practice {@link SupportFragment}).
 */
public interface ISupportFragment {

    /**
     * Called once, the first time the fragment is visible (its view exists and neither it nor
     * a parent fragment is hidden).
     */
    void onLazyInitView(Bundle savedInstanceState);
}
