/*
 * EditText that shows a grey round clear control as its right compound drawable while it is
 * focused and not empty, and empties itself when the control is tapped. The text watcher and
 * onFocusChanged both call updateDel, so the control follows every edit and every focus change.
 * onTouchEvent checks that the control is showing before treating a tap as a clear.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cyreto.compass.znzlibray.utils.DipUtil;

/**
 * EditText with a clear control at its right end, shown while it has focus and text.
 */
public class EditTextWithDel extends EditText {
    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        GradientDrawable del = new GradientDrawable();
        del.setShape(GradientDrawable.OVAL);
        del.setColor(0xFFBBBBBB);
        // 16dp on each side. setSize gives the oval an intrinsic size, which
        // setCompoundDrawablesWithIntrinsicBounds needs in order to draw it.
        int size = DipUtil.dip2px(16);
        del.setSize(size, size);
        delDrawable = del;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDel();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDel();
    }

    private void updateDel() {
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The other three compound drawables are kept as they are.
        setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], show ? delDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts on ACTION_UP only. Identity with delDrawable means the control is showing, and
        // the hit area is the strip of the drawable's width just left of the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delDrawable
                && event.getX() > getWidth() - getPaddingRight() - delDrawable.getIntrinsicWidth()) {
            // Clearing fires onTextChanged, which hides the control. Returning true keeps this up
            // event from reaching EditText.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
