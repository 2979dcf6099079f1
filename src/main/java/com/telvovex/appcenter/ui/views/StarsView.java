/*
 * Shows a row of identical gray star images, one child ImageView per star. The starting count
 * comes from a styled attribute when inflated from XML, and setCount later adds or removes
 * children to match a new count.
 */
package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvovex.appcenter.R;

public class StarsView extends LinearLayout {

    /**
     * setCount takes the difference from this value, so it has to match the number of star
     * children.
     */
    public int starCount;

    public StarsView(Context context) {
        super(context);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarsAttr);
        if (a != null) {
            // first attribute of StarsAttr holds the initial star count
            starCount = a.getInteger(0, 0);
            for (int i = starCount; i > 0; i--){
                ImageView star = new ImageView(context);
                // The dimension is truncated to whole pixels and used for both width and height,
                // so each star is square.
                int px = (int) getResources().getDimension(R.dimen.star_width);
                star.setLayoutParams(new ViewGroup.LayoutParams(px, px));
                star.setImageResource(R.mipmap.icon24_star_gray);
                addView(star);
            }
            a.recycle();
        }
    }

    public void setCount(int count){
        // For example, going from 3 to 5 gives delta 2, which appends two stars; going from 5 to 3
        // gives -2, which removes the first two children.
        int delta = count - starCount;
        while (delta > 0){
            ImageView star = new ImageView(getContext());
            int px = (int) getResources().getDimension(R.dimen.star_width);
            star.setLayoutParams(new ViewGroup.LayoutParams(px, px));
            star.setImageResource(R.mipmap.icon24_star_gray);
            addView(star);
            delta--;
        }

        while (delta < 0){
            removeViewAt(0);
            delta++;
        }
        starCount = count;
    }
}
