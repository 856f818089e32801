/*
 * A check box that switches its background, button drawable and text colour between two sets read
 * from XML attributes whenever its checked state changes. The constructor reads the attributes and
 * paints the starting state. It then installs one internal OnCheckedChangeListener, which repaints
 * on every change and then forwards the event to the caller's CheckBoxSelectorListener. Because of
 * the setOnCheckedChangeListener override, callers register through
 * setSelectorOnCheckedChangeListener instead.
 */
package com.cy.androidview.selectorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cy.androidview.R;

/**
 *
 *   CheckBoxSelector checkBoxSelector = findViewById(R.id.checkBoxSelector);
 *         checkBoxSelector.setSelectorOnCheckedChangeListener(new CheckBoxSelector.CheckBoxSelectorListener() {
 *             @Override
 *             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
 *                 Toast.makeText(getApplicationContext(),"isChecked "+isChecked,Toast.LENGTH_SHORT).show();
 *             }
 *         });
 *
 * **/
public class CheckBoxSelector extends AppCompatCheckBox {
    /**
     * Fallback background colour when an attribute is missing; 0 is fully transparent in ARGB.
     */
    public static final int DEFAULT_VALUE =0;
    /**
     * -1 means the attribute was absent or was not a resource reference, and the matching colour
     * field is used instead.
     */
    public int bgUncheckedResId,bgCheckedResId; //背景未选中、选中
    public int bgUncheckedColor,bgCheckedColor;
    public int buttonCheckedResId,buttonUncheckedResId;
    public int textCheckedColor,textUncheckedColor;//文字未选中，选中颜色
    public CheckBoxSelectorListener checkedChangeListener;
    /**
     * Turns false after the first setOnCheckedChangeListener call, which is the constructor's.
     */
    public boolean listenerAllowed = true;

    public CheckBoxSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CheckBoxSelector);

        // getResourceId returns -1 when the value is a literal such as a hex colour, so one
        // attribute can hold either a drawable reference or a colour.
        bgUncheckedResId = a.getResourceId(R.styleable.CheckBoxSelector_cy_backgroundUnChecked, -1);
        bgCheckedResId = a.getResourceId(R.styleable.CheckBoxSelector_cy_backgroundChecked, -1);

        if (bgUncheckedResId == -1) {
            bgUncheckedColor = a.getColor(R.styleable.CheckBoxSelector_cy_backgroundUnChecked, DEFAULT_VALUE);
        }

        if (bgCheckedResId == -1) {
            bgCheckedColor = a.getColor(R.styleable.CheckBoxSelector_cy_backgroundChecked, DEFAULT_VALUE);
        }

        buttonUncheckedResId = a.getResourceId(R.styleable.CheckBoxSelector_cy_buttonUnChecked, -1);
        buttonCheckedResId = a.getResourceId(R.styleable.CheckBoxSelector_cy_buttonChecked, -1);

        // Falls back to the text colour the superclass constructor already applied, so an unset
        // attribute keeps the normal colour.
        textUncheckedColor = a.getColor(R.styleable.CheckBoxSelector_cy_textColorUnChecked, getCurrentTextColor());
        textCheckedColor = a.getColor(R.styleable.CheckBoxSelector_cy_textColorChecked, getCurrentTextColor());

        a.recycle();

        // isChecked reflects any android:checked already applied by the superclass, so the first
        // paint matches it without calling any listener.
        if (isChecked()) {
            applyCheckedState();
        } else {
            applyUncheckedState();
        }

        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyCheckedState();
                } else {
                    applyUncheckedState();
                }

                // The caller's listener runs after the repaint, so it already sees the new
                // background and text colour.
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }
    /*
      选中状态
     */
    public final void applyCheckedState() {
        // A drawable reference wins over a colour; with neither attribute set,
        // setBackgroundColor(0) makes the background transparent.
        if (bgCheckedResId != -1) {
            setBackgroundResource(bgCheckedResId);
        } else {
            setBackgroundColor(bgCheckedColor);
        }

        // If only the checked button drawable is given, unchecking keeps it, because
        // applyUncheckedState skips a -1 id.
        if (buttonCheckedResId != -1) {
            setButtonDrawable(buttonCheckedResId);
        }

        setTextColor(textCheckedColor);
    }
    /*
      未选中状态
     */
    public final void applyUncheckedState() {
        if (bgUncheckedResId != -1) {
            setBackgroundResource(bgUncheckedResId);
        } else {
            setBackgroundColor(bgUncheckedColor);
        }

        if (buttonUncheckedResId != -1) {
            setButtonDrawable(buttonUncheckedResId);
        }

        setTextColor(textUncheckedColor);
    }

    // Only the first listener (the internal one) is accepted
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {

        // Later calls are ignored without error, even with null, so outside code cannot remove or
        // replace the repainting listener.
        if (listenerAllowed) {
            super.setOnCheckedChangeListener(listener);
            listenerAllowed = false;
        }

    }

    /**
     * Replaces any earlier selector listener; null stops forwarding, but repainting goes on.
     */
    public void setSelectorOnCheckedChangeListener(CheckBoxSelectorListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
    public interface CheckBoxSelectorListener extends OnCheckedChangeListener {

    }

}
