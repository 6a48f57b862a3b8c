package com.iss.citycloud;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's ViewAnimator shadow divides by the child count in showNext, which Android's ViewAnimator does not: the
 * home headlines' ViewFlipper ticks every 2 s, also before (or without) any headline. The host lets Android's own
 * ViewAnimator code run instead.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
