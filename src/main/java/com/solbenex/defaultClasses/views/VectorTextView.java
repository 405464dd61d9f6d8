/*
 * Reads four compound drawables from custom XML attributes and sets them on the text view with
 * their intrinsic sizes. On API 21 and above they come straight from the TypedArray. Below that,
 * resource ids are resolved through AppCompatResources so that vector drawables can still be
 * loaded. Only the constructors that take an AttributeSet apply these attributes.
 */
package com.solbenex.defaultClasses.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.solbenex.R;

public class VectorTextView extends AppCompatTextView {

    public VectorTextView(Context context) {
        super(context);
    }

    public VectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public VectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Does nothing when attrs is null, for example if a subclass passes none.
     */
    void applyAttributes(Context context, AttributeSet attrs){
        if(attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.VectorTextView);
            Drawable drawableLeft = null, drawableRight = null, drawableBottom = null, drawableTop = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                drawableLeft = attributes.getDrawable(R.styleable.VectorTextView_drawableLeftVector);
                drawableRight = attributes.getDrawable(R.styleable.VectorTextView_drawableRightVector);
                drawableBottom = attributes.getDrawable(R.styleable.VectorTextView_drawableBottomVector);
                drawableTop = attributes.getDrawable(R.styleable.VectorTextView_drawableTopVector);
            }else {
                // -1 marks an absent attribute, and that side's drawable then stays null.
                int drawableLeftId = attributes.getResourceId(R.styleable.VectorTextView_drawableLeftVector, -1);
                int drawableRightId = attributes.getResourceId(R.styleable.VectorTextView_drawableRightVector, -1);
                int drawableBottomId = attributes.getResourceId(R.styleable.VectorTextView_drawableBottomVector, -1);
                int drawableTopId = attributes.getResourceId(R.styleable.VectorTextView_drawableTopVector, -1);
                if(drawableLeftId != -1) {
                    drawableLeft = AppCompatResources.getDrawable(context, drawableLeftId);
                }
                if(drawableRightId != -1) {
                    drawableRight = AppCompatResources.getDrawable(context, drawableRightId);
                }
                if(drawableBottomId != -1) {
                    drawableBottom = AppCompatResources.getDrawable(context, drawableBottomId);
                }
                if(drawableTopId != -1) {
                    drawableTop = AppCompatResources.getDrawable(context, drawableTopId);
                }
            }
            // Arguments go in left, top, right, bottom order, which differs from the order of the
            // local declarations. Null sides clear whatever drawable the superclass constructor
            // set from standard attributes.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            // The TypedArray must not be read after recycle, so every lookup happens above.
            attributes.recycle();
        }
    }
}
