/*
 * EditText that shows a clear icon at its right end while it holds text, and empties the field
 * when a touch ends over that icon. The constructor loads the icon and sets its bounds,
 * onTextChanged keeps the icon in step with the text length, and onTouchEvent does the clearing.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.iss.citycloud.R;

/**
 * 有内容时右侧显示删除按钮，点击清空内容
 */
public class EditTextWithDel extends EditText {

    private Drawable mDel;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDel = ContextCompat.getDrawable(context, R.drawable.edit_del);
        // setCompoundDrawables uses the drawable's existing bounds, so without this line the icon
        // would draw at zero size.
        mDel.setBounds(0, 0, mDel.getIntrinsicWidth(), mDel.getIntrinsicHeight());
        updateDel();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run from the super constructor before mDel is assigned, hence the null
        // check.
        if (mDel != null) {
            updateDel();
        }
    }

    private void updateDel() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? mDel : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getCompoundPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
