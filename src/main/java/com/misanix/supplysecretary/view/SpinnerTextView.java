/*
 * Each constructor calls init, which makes a click call showList. showList builds a new ListView
 * and PopupWindow from the current data on every open, or closes the window that is already
 * showing. A row click dismisses the window, writes that row's string into this view and passes
 * the position to the listener if one is set.
 */
package com.misanix.supplysecretary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that works as a drop-down choice: a click opens the list set by setData under it;
 * picking a row shows that row's text here and reports its position to the listener.
 */
public class SpinnerTextView extends TextView {
    /**
     * Private list filled by setData. A null list leaves it empty, and while it is empty clicks do
     * nothing.
     */
    private final List<String> data = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;
    private PopupWindow popupWindow;

    public interface OnItemSelectListener {
        void onItemSelectListener(int position);
    }

    public SpinnerTextView(Context context) {
        super(context);
        init();
    }

    public SpinnerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    private void showList() {
        if (data.isEmpty()) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        // The adapter is handed a copy of data taken when the list opens.
        listView.setAdapter(new CosPopWindow.PopListAdapter(getContext(), new ArrayList<>(data)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // popupWindow is the window created further down in this same call, and it is
                // assigned before any row can be clicked.
                popupWindow.dismiss();
                setText(data.get(position));
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelectListener(position);
                }
            }
        });
        // Before the first layout getWidth() is 0, so the list falls back to wrapping its content;
        // otherwise it is exactly as wide as this view.
        int width = getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Focusable, so the list takes touches and keys while shown. With outsideTouchable and a
        // background set, a touch outside the window closes it.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(this);
    }
}
