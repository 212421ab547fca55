package com.ixritro.women.fashion.photo.suit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Draw2Activity's drawing view: the same view as MyView.
 */
public class MyView2 extends MyView {
    public MyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
