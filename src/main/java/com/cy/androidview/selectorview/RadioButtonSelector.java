/*
 * A radio button that switches background, button drawable and text colour between checked and
 * unchecked sets read from XML. The constructor reads the attributes and paints the starting state
 * from isChecked. It then installs the one internal OnCheckedChangeListener, which repaints on
 * each change and forwards the event to a RadioButtonSelectorListener. Callers register through
 * setSelectorOnCheckedChangeListener, because the overridden setOnCheckedChangeListener keeps only
 * the first listener.
 */
package com.cy.androidview.selectorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cy.androidview.R;

/**
 *
 *RadioButtonSelector radioButtonSelector = findViewById(R.id.radioButtonSelector);
 *         radioButtonSelector.setSelectorOnCheckedChangeListener(new RadioButtonSelector.RadioButtonSelectorListener() {
 *             @Override
 *             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
 *                 Toast.makeText(getApplicationContext(),"isChecked "+isChecked,Toast.LENGTH_SHORT).show();
 *             }
 *         });
 * **/
public class RadioButtonSelector extends AppCompatRadioButton {
    /**
     * Fallback background colour; 0 is fully transparent in ARGB.
     */
    public static final int DEFAULT_VALUE =0;
    /**
     * -1 means absent or not a reference, and the colour field below is used instead.
     */
    public int bgUncheckedResId, bgCheckedResId; //背景未选中、选中
    public int bgUncheckedColor, bgCheckedColor;
    /**
     * -1 keeps the current button drawable for that state.
     */
    public int buttonCheckedResId, buttonUncheckedResId;
    public int textCheckedColor, textUncheckedColor;//文字未选中，选中颜色
    public RadioButtonSelectorListener checkedChangeListener;
    public boolean listenerAllowed = true;

    public RadioButtonSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.RadioButtonSelector);
        // getResourceId gives -1 for a literal colour value, letting one attribute hold either a
        // drawable or a colour.
        bgUncheckedResId = a.getResourceId(R.styleable.RadioButtonSelector_cy_backgroundUnChecked, -1);
        bgCheckedResId = a.getResourceId(R.styleable.RadioButtonSelector_cy_backgroundChecked, -1);

        if (bgUncheckedResId == -1) {
            bgUncheckedColor = a.getColor(R.styleable.RadioButtonSelector_cy_backgroundUnChecked, DEFAULT_VALUE);
        }

        if (bgCheckedResId == -1) {
            bgCheckedColor = a.getColor(R.styleable.RadioButtonSelector_cy_backgroundChecked, DEFAULT_VALUE);
        }

        buttonUncheckedResId = a.getResourceId(R.styleable.RadioButtonSelector_cy_buttonUnChecked, -1);
        buttonCheckedResId = a.getResourceId(R.styleable.RadioButtonSelector_cy_buttonChecked, -1);
        // An unset text colour becomes Color.WHITE rather than the current text colour, so
        // default-styled text turns white.
        textUncheckedColor = a.getColor(R.styleable.RadioButtonSelector_cy_textColorUnChecked, Color.WHITE);
        textCheckedColor = a.getColor(R.styleable.RadioButtonSelector_cy_textColorChecked, Color.WHITE);
        a.recycle();

        // isChecked already holds any android:checked value from the superclass, so the first
        // paint matches without notifying.
        if (isChecked()) {
            applyCheckedState();
        } else {
            applyUncheckedState();
        }
        // When a RadioGroup unchecks this button via setChecked(false), that change also arrives
        // here, so the button repaints to the unchecked set.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyCheckedState();
                } else {
                    applyUncheckedState();
                }

                // Forwarded after the repaint, so the callback sees the new look.
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

    }

    public final void applyCheckedState() {
        // A drawable reference wins; with neither attribute set, the background becomes colour 0,
        // transparent.
        if (bgCheckedResId != -1) {
            setBackgroundResource(bgCheckedResId);
        } else {
            setBackgroundColor(bgCheckedColor);
        }

        if (buttonCheckedResId != -1) {
            setButtonDrawable(buttonCheckedResId);
        }

        setTextColor(textCheckedColor);
    }

    public final void applyUncheckedState() {
        if (bgUncheckedResId != -1) {
            setBackgroundResource(bgUncheckedResId);
        } else {
            setBackgroundColor(bgUncheckedColor);
        }

        // If only the checked drawable is set, unchecking keeps it.
        if (buttonUncheckedResId != -1) {
            setButtonDrawable(buttonUncheckedResId);
        }

        setTextColor(textUncheckedColor);
    }

    // Only the first listener (the internal one) is accepted
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {

        // Later calls are ignored, even with null, so the repainting listener cannot be removed.
        if (listenerAllowed) {
            super.setOnCheckedChangeListener(listener);
            listenerAllowed = false;
        }

    }

    /**
     * Replaces any earlier selector listener; null stops forwarding only.
     */
    public void setSelectorOnCheckedChangeListener(RadioButtonSelectorListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface RadioButtonSelectorListener extends OnCheckedChangeListener {

    }

}
