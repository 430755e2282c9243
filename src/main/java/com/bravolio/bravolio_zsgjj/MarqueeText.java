/*
 * A TextView that always reports itself as focused and ignores focus changes, so a marquee set on
 * it keeps scrolling even while another view holds focus.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {

	// 這個函數一定要重寫！！保持文字一直能滾動
    @Override
    public boolean isFocused() {
        return true;
    }
     
    public MarqueeText(Context context) {
        super(context);
    }
     
    public MarqueeText(Context context, AttributeSet attrs){
         super(context, attrs);
    }
     
    public MarqueeText(Context context, AttributeSet attrs ,int defStyle){
         super(context, attrs ,defStyle);
    }
    
    /**
     * The empty body skips TextView's own focus handling, so losing focus does not stop the
     * marquee.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction,
    		Rect previouslyFocusedRect) {
   	}
}
