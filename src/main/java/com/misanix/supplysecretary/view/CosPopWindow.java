/*
 * Full-width popup that lists strings in a ListView and reports the index of the tapped row. The
 * adapter is created once and reused: changeData swaps its contents, and an item click dismisses
 * the window before calling the listener set through setOnPopupWindowClickListener. The nested
 * PopListAdapter draws each row as a centred TextView and is package-visible, so CustomPopWindow
 * uses it too.
 */
package com.misanix.supplysecretary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list under the title bar (full width). Picking a row reports its position to the
 * listener and closes the window. The content view is the ListView of rows.
 */
public class CosPopWindow extends PopupWindow {
    private final ListView listView;
    /**
     * Built over a mutable ArrayList, so clear and addAll work; an ArrayAdapter over a fixed-size
     * list throws on these calls.
     */
    private final ArrayAdapter<String> adapter;
    /**
     * May be null; a click then only closes the window.
     */
    private OnPopupWindowClickListener listener;

    public interface OnPopupWindowClickListener {
        void onPopupWindowItemClick(int position);
    }

    public CosPopWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new PopListAdapter(context, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismiss runs first, so the listener sees a closed window and can open it again.
                dismiss();
                if (listener != null) {
                    listener.onPopupWindowItemClick(position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set because on older platforms a PopupWindow only closes on
        // outside touches when it has one.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
    }

    /**
     * 替换列表内容
     */
    public void changeData(List<String> data) {
        // A null list just leaves the list empty.
        adapter.clear();
        if (data != null) {
            adapter.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rows of the pop-up lists: centred text with some height.
     */
    static class PopListAdapter extends ArrayAdapter<String> {
        PopListAdapter(Context context, List<String> data) {
            // Resource id 0 is passed because getView builds its own TextView and never inflates a
            // layout.
            super(context, 0, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The recycled row is reused; the cast holds because every row this adapter returns is
            // a TextView.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(getContext());
                float density = getContext().getResources().getDisplayMetrics().density;
                // 12 dp converted to pixels, e.g. 36 px at density 3.0; it is applied only when a
                // new row is created.
                int padding = (int) (12 * density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER);
                // The one-argument setTextSize uses sp, so the size follows the user's font scale.
                textView.setTextSize(15);
                textView.setTextColor(Color.parseColor("#4c4c4c"));
            }
            textView.setText(getItem(position));
            return textView;
        }
    }
}
