/*
 * An image view that works as a toggle. Each click flips a checked flag and swaps both the
 * background and the image between checked and unchecked versions read from XML. The constructor
 * paints the starting state from cy_checked and installs the only click listener. setChecked
 * repaints through applyCheckedState or applyUncheckedState, then notifies the
 * ImageViewSelectorListener, but only on a real change.
 */
package com.cy.androidview.selectorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cy.androidview.R;

/**
 *
 * ImageViewSelector imageViewSelector = findViewById(R.id.imageViewSelector);
 *         imageViewSelector.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
 *             @Override
 *             public void onCheckedChanged(ImageViewSelector imageViewSelector, boolean isChecked) {
 *                 Toast.makeText(getApplicationContext(),"isChecked "+isChecked,Toast.LENGTH_SHORT).show();
 *             }
 *         });
 * **/
public class ImageViewSelector extends AppCompatImageView {
    public int bgUncheckedResId,bgCheckedResId; //背景未选中、选中
    public int bgUncheckedColor,bgCheckedColor;
    public boolean checked=false;
    /**
     * -1 leaves the image as it is for that state, for example whatever android:src set.
     */
    public int checkedImageResId,uncheckedImageResId;//ImageView checked和unchecked 的资源id
    public ImageViewSelectorListener checkedChangeListener;
    public boolean listenerAllowed = true;
    public ImageViewSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.ImageViewSelector);
        // -1 means absent or a literal colour; the colour branches below then read the same
        // attribute, and 0, which is transparent, is used if it is absent.
        bgUncheckedResId = a.getResourceId(R.styleable.ImageViewSelector_cy_bgUnChecked, -1);
        bgCheckedResId = a.getResourceId(R.styleable.ImageViewSelector_cy_bgChecked, -1);

        if (bgUncheckedResId == -1) {
            bgUncheckedColor = a.getColor(R.styleable.ImageViewSelector_cy_bgUnChecked, 0);
        }

        if (bgCheckedResId == -1) {
            bgCheckedColor = a.getColor(R.styleable.ImageViewSelector_cy_bgChecked, 0);
        }
        checkedImageResId = a.getResourceId(R.styleable.ImageViewSelector_cy_srcChecked, -1);
        uncheckedImageResId = a.getResourceId(R.styleable.ImageViewSelector_cy_srcUnChecked, -1);

        // Painted directly, with no listener call at construction.
        checked = a.getBoolean(R.styleable.ImageViewSelector_cy_checked, false);
        if (checked) {
            applyCheckedState();
        } else {
            applyUncheckedState();
        }
        a.recycle();
        // The override below makes this the only click listener the view keeps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked notifies the listener
                setChecked(!checked);
            }
        });

    }
    public final void applyCheckedState() {
        if (bgCheckedResId != -1) {
            setBackgroundResource(bgCheckedResId);
        } else {
            setBackgroundColor(bgCheckedColor);
        }

        // A background reference wins over a colour; the image changes only when cy_srcChecked is
        // a resource.
        if (checkedImageResId != -1) {
            setImageResource(checkedImageResId);
        }
    }
    public final void applyUncheckedState() {
        if (bgUncheckedResId != -1) {
            setBackgroundResource(bgUncheckedResId);
        } else {
            setBackgroundColor(bgUncheckedColor);
        }
        // If only cy_srcChecked is set, unchecking leaves the checked image on screen.
        if (uncheckedImageResId != -1) {
            setImageResource(uncheckedImageResId);
        }
    }

    public void setChecked(boolean checked){
        // Returning early on an equal value stops repeated calls from repainting or notifying
        // again.
        if (this.checked==checked)
            return;
        this.checked=checked;
        if (checked){
            applyCheckedState();
        }else{
            applyUncheckedState();
        }
        if (checkedChangeListener!=null){
            // this.checked equals the argument here, since it was assigned above.
            checkedChangeListener.onCheckedChanged(ImageViewSelector.this,this.checked);
        }
    }
    public void setOnCheckedChangeListener(ImageViewSelectorListener checkedChangeListener){
        this.checkedChangeListener=checkedChangeListener;
    }
    // Only the first listener (the internal one) is accepted
    @Override
    public void setOnClickListener(OnClickListener listener) {

        // Outside calls after the constructor's are dropped silently, even with null.
        if (listenerAllowed) {
            super.setOnClickListener(listener);
            listenerAllowed = false;
        }

    }
    public interface ImageViewSelectorListener {
       void onCheckedChanged(ImageViewSelector imageViewSelector, boolean isChecked);
    }
}
