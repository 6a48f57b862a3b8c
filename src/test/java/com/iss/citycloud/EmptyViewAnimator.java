package com.iss.citycloud;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Android's ViewAnimator turns the page of an empty flipper without harm; Robolectric's shadow divides by the child
 * count. The home tab's headline flipper turns every 2 s from its start, before (or without) any headline.
 */
@Implements(ViewAnimator.class)
public class EmptyViewAnimator extends ShadowViewAnimator {
    @Implementation
    @Override
    protected void showNext() {
        if (((ViewGroup) realView).getChildCount() > 0) super.showNext();
    }
}
