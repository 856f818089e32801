/*
 * A frame layout that works as a toggle. Each click flips a checked flag and swaps the background
 * between a checked and an unchecked drawable or colour read from XML. The constructor paints the
 * starting state from cy_checked without notifying anyone, and installs the view's only click
 * listener. setChecked handles every later change: it repaints and then calls the
 * FrameLayoutSelectorListener, but only when the value really changes.
 */
package com.cy.androidview.selectorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cy.androidview.R;

/**
 *
 *    FrameLayoutSelector frameLayoutSelector = findViewById(R.id.frameLayoutSelector);
 *         frameLayoutSelector.setOnCheckedChangeListener(new FrameLayoutSelector.FrameLayoutSelectorListener() {
 *             @Override
 *             public void onCheckedChanged(FrameLayoutSelector frameLayoutSelector, boolean isChecked) {
 *                 Toast.makeText(getApplicationContext(),"isChecked "+isChecked,Toast.LENGTH_SHORT).show();
 *             }
 *         });
 *         frameLayoutSelector.setChecked(false);//是否被选中，背景选中、未选中
 * **/
public class FrameLayoutSelector extends FrameLayout {

    public int bgUncheckedResId,bgCheckedResId; //背景未选中、选中
    public int bgUncheckedColor,bgCheckedColor;
    /**
     * FrameLayout has no checked state of its own, so this flag is the only record; setChecked
     * keeps it in step with the background.
     */
    public boolean checked=false;
    public FrameLayoutSelectorListener checkedChangeListener;
    public boolean listenerAllowed = true;

    public FrameLayoutSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.FrameLayoutSelector);
        // -1 marks an attribute that is absent or a literal colour, in which case getColor reads
        // it; if the attribute is absent altogether, the colour is 0, which is transparent.
        bgUncheckedResId = a.getResourceId(R.styleable.FrameLayoutSelector_cy_bgUnChecked, -1);
        bgCheckedResId = a.getResourceId(R.styleable.FrameLayoutSelector_cy_bgChecked, -1);

        if (bgUncheckedResId == -1) {
            bgUncheckedColor = a.getColor(R.styleable.FrameLayoutSelector_cy_bgUnChecked, 0);
        }

        if (bgCheckedResId == -1) {
            bgCheckedColor = a.getColor(R.styleable.FrameLayoutSelector_cy_bgChecked, 0);
        }

        // Assigned directly rather than through setChecked, so no listener is called at
        // construction.
        checked = a.getBoolean(R.styleable.FrameLayoutSelector_cy_checked, false);
        if (checked) {
            if (bgCheckedResId != -1) {
                setBackgroundResource(bgCheckedResId);
            } else {
                setBackgroundColor(bgCheckedColor);
            }
        } else {
            if (bgUncheckedResId != -1) {
                setBackgroundResource(bgUncheckedResId);
            } else {
                setBackgroundColor(bgUncheckedColor);
            }
        }

        a.recycle();
        // Because of the override below, this stays the only click listener; outside
        // setOnClickListener calls are dropped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked notifies the listener
                setChecked(!checked);
            }
        });
    }
    public void setChecked(boolean checked){
        // An unchanged value returns early, e.g. setChecked(false) on a new unchecked view does
        // nothing and fires no callback.
        if (this.checked==checked)
            return;
        this.checked = checked;
        if (checked) {
            if (bgCheckedResId != -1) {
                setBackgroundResource(bgCheckedResId);
            } else {
                setBackgroundColor(bgCheckedColor);
            }
        } else {
            if (bgUncheckedResId != -1) {
                setBackgroundResource(bgUncheckedResId);
            } else {
                setBackgroundColor(bgUncheckedColor);
            }
        }

        // Runs after the repaint; a listener that calls setChecked with the opposite value
        // re-enters this method and is notified again.
        if (checkedChangeListener!=null)
            checkedChangeListener.onCheckedChanged(FrameLayoutSelector.this, checked);
    }

    /**
     * Not a platform override; it only stores the callback, replacing any earlier one, and null
     * turns notification off.
     */
    public void setOnCheckedChangeListener(FrameLayoutSelectorListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
    // Only the first listener (the internal one) is accepted
    @Override
    public void setOnClickListener(OnClickListener listener) {

        // Later calls are ignored even with null, so the toggle-on-click cannot be removed.
        if (listenerAllowed) {
            super.setOnClickListener(listener);
            listenerAllowed = false;
        }

    }
    public interface FrameLayoutSelectorListener {

        void onCheckedChanged(FrameLayoutSelector frameLayoutSelector, boolean isChecked);
    }

}
