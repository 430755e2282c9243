/*
 * ScrollView that passes each touch event to a GestureDetector before the normal scroll handling
 * and reports each dispatched event as handled.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	GestureDetector gestureDetector; 

	public MyScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		super.dispatchTouchEvent(event);
		// Returns true whatever the superclass or the detector returned.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		super.onTouchEvent(e);
		return gestureDetector.onTouchEvent(e);
	}

}
