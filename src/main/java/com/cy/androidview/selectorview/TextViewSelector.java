/*
 * A text view that works as a toggle. Each click flips a checked flag and swaps the background and
 * text colour between checked and unchecked values read from XML. The constructor paints the
 * starting state from cy_checked without notifying, and installs the only click listener.
 * setChecked repaints and then calls the TextViewSelectorListener, and only when the value
 * changes, which is what ends re-entrant calls made from inside the listener.
 */
package com.cy.androidview.selectorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cy.androidview.R;

/**
 *  TextViewSelector textViewSelector = findViewById(R.id.textViewSelector);
 *         textViewSelector.setOnCheckedChangeListener(new TextViewSelector.TextViewSelectorListener() {
 *             @Override
 *             public void onCheckedChanged(TextViewSelector textViewSelector, boolean isChecked) {
 *                 Toast.makeText(getApplicationContext(),"isChecked "+isChecked,Toast.LENGTH_SHORT).show();
 *
 *                 //模拟请求数据，跳转到登录页面，自动执行选中
 *                 textViewSelector.setChecked(true);
 *             }
 *         });
 **/
public class TextViewSelector extends AppCompatTextView {

    public int bgUncheckedResId,bgCheckedResId; //背景未选中、选中
    public int bgUncheckedColor,bgCheckedColor;//背景未选中、选中颜色
    public int textCheckedColor,textUncheckedColor;//文字未选中，选中颜色
    /**
     * TextView has no checked state, so this flag alone drives the look and the toggle.
     */
    public boolean checked=false;
    public TextViewSelectorListener checkedChangeListener;
    public boolean listenerAllowed = true;
    public TextViewSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.TextViewSelector);

        // -1 marks an attribute that is absent or a literal colour; the colour branches then read
        // the same attribute, defaulting to 0, which is transparent.
        bgUncheckedResId = a.getResourceId(R.styleable.TextViewSelector_cy_bgUnChecked, -1);
        bgCheckedResId = a.getResourceId(R.styleable.TextViewSelector_cy_bgChecked, -1);

        if (bgUncheckedResId == -1) {
            bgUncheckedColor = a.getColor(R.styleable.TextViewSelector_cy_bgUnChecked, 0);
        }

        if (bgCheckedResId == -1) {
            bgCheckedColor = a.getColor(R.styleable.TextViewSelector_cy_bgChecked, 0);
        }

        // Unset text colours become Color.WHITE, not the view's current colour.
        textCheckedColor= a.getColor(R.styleable.TextViewSelector_cy_textColorChecked, Color.WHITE);
        textUncheckedColor= a.getColor(R.styleable.TextViewSelector_cy_textColorUnChecked, Color.WHITE);

        // Assigned directly, so no listener fires at construction.
        checked = a.getBoolean(R.styleable.TextViewSelector_cy_checked, false);
        a.recycle();

        // Mirrors the painting in setChecked without its equality guard or callback.
        if (checked) {
            if (bgCheckedResId != -1) {
                setBackgroundResource(bgCheckedResId);
            } else {
                setBackgroundColor(bgCheckedColor);
            }
            setTextColor(textCheckedColor);
        } else {
            if (bgUncheckedResId != -1) {
                setBackgroundResource(bgUncheckedResId);
            } else {
                setBackgroundColor(bgUncheckedColor);
            }
            setTextColor(textUncheckedColor);
        }
        // The override below makes this the only click listener the view keeps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked notifies the listener
                setChecked(!checked);
            }
        });

    }
    public void setChecked(boolean checked){
        // Returns early on an equal value; this guard is what stops a listener that sets the same
        // state from looping.
        if (this.checked==checked)
            return;
        this.checked=checked;
        if (checked){
            if (bgCheckedResId != -1) {
                setBackgroundResource(bgCheckedResId);
            } else {
                setBackgroundColor(bgCheckedColor);
            }
            setTextColor(textCheckedColor);
        }else{
            if (bgUncheckedResId != -1) {
                setBackgroundResource(bgUncheckedResId);
            } else {
                setBackgroundColor(bgUncheckedColor);
            }
            setTextColor(textUncheckedColor);
        }
        // Example: a click unchecks the view, so the listener gets false and calls
        // setChecked(true). That call repaints and notifies with true, and the listener's next
        // setChecked(true) returns at the guard, leaving the view checked after two callbacks.
        if (checkedChangeListener!=null)
            checkedChangeListener.onCheckedChanged(TextViewSelector.this,checked);
    }
    /**
     * Replaces any earlier callback; null turns notification off.
     */
    public void setOnCheckedChangeListener(TextViewSelectorListener checkedChangeListener){
        this.checkedChangeListener=checkedChangeListener;
    }
    // Only the first listener (the internal one) is accepted
    @Override
    public void setOnClickListener(OnClickListener listener) {

        // Outside calls after the constructor's are dropped silently.
        if (listenerAllowed) {
            super.setOnClickListener(listener);
            listenerAllowed = false;
        }

    }
    public interface TextViewSelectorListener {
        void onCheckedChanged(TextViewSelector textViewSelector, boolean isChecked);
    }
}
