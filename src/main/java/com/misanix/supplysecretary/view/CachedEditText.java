package com.misanix.supplysecretary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that keeps the data object it edits, so a list can find the entry behind a field.
 */
public class CachedEditText extends EditText {
    /**
     * Nothing here saves or clears the entity. When the view is reused for another row, it must be
     * set again.
     */
    private Object entity;

    public CachedEditText(Context context) {
        super(context);
    }

    public CachedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CachedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }
}
