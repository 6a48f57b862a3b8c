/*
 * Stand-in for FrameAnimView (com.haohaohu.frameanimview.FrameAnimView), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package com.haohaohu.frameanimview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that plays a frame animation (an animation-list drawable).
 */
public class FrameAnimView extends ImageView {

    public FrameAnimView(Context context) {
        super(context);
    }

    public FrameAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the drawable, stopping the animation of the one it replaces.
     */
    @Override
    public void setImageResource(int resId) {
        stop();
        super.setImageResource(resId);
    }

    /**
     * Starts the frame animation when the drawable is an AnimationDrawable.
     */
    public void start() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Stops the frame animation when the drawable is an AnimationDrawable.
     */
    public void stop() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
